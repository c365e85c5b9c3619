/*
 * Saves and restores, in the private "state" preferences file, which TableType the main screen
 * shows and one int position per TableType constant. saveDbState writes the type's name and the
 * positions under keys "position0", "position1" and so on in one editor. getDbState rebuilds them
 * only when the table-type key exists.
 */
package com.ralbelio.danny.libremusic.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbelio.danny.libremusic.data.db.TableType;

import kotlin.Pair;

/**
 * Keeps the shown table and the positions opened in it between starts.
 */
public final class PreferencesHelper {
    private static final String TABLE_TYPE = "tableType";
    private static final String POSITION = "position";
    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("state", Context.MODE_PRIVATE);
    }

    /**
     * The positions and table type that saveDbState stored, or null when nothing was saved.
     */
    public Pair<int[], TableType> getDbState() {
        String tableType = preferences.getString(TABLE_TYPE, null);
        if (tableType == null) return null;
        // One slot per TableType constant. A key that was never saved reads as 0, so a shorter
        // saved array leaves the later slots at 0.
        int[] positions = new int[TableType.values().length];
        for (int i = 0; i < positions.length; i++) positions[i] = preferences.getInt(POSITION + i, 0);
        // valueOf throws IllegalArgumentException if the stored name matches no current constant.
        return new Pair<>(positions, TableType.valueOf(tableType));
    }

    public void saveDbState(TableType tableType, int[] positions) {
        SharedPreferences.Editor editor = preferences.edit().putString(TABLE_TYPE, tableType.name());
        for (int i = 0; i < positions.length; i++) editor.putInt(POSITION + i, positions[i]);
        // apply() updates the in-memory values at once and writes to disk later, so a getDbState
        // call right after already sees them.
        editor.apply();
    }
}
