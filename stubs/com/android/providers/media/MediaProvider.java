// Stand-in for the device's media index, the content provider of the authority "media", which
// Robolectric does not have. What is inserted under each URI is kept in an SQLite table of its own
// (named by the URI's path, with a column for each value ever given) and answered to query and
// delete. As on a device, the primary external volume's rows are the external volume's. The start,
// tries and tests register it with Robolectric.setupContentProvider.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MediaProvider extends ContentProvider {
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    // This database is in memory only, unlike the device's media index, which is stored on disk.
    db = SQLiteDatabase.create(null);
    return true;
  }

  private static String name(Uri uri) {
    return uri.getPath().replaceFirst("^/external_primary/", "/external/");
  }

  private static String table(Uri uri) {
    return '"' + name(uri) + '"';
  }

  private boolean exists(Uri uri) {
    try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
        new String[] {name(uri)})) {
      return cursor.moveToFirst();
    }
  }

  /** Creates the URI's table, and the columns it lacks. */
  private void addColumns(Uri uri, Collection<String> columns) {
    db.execSQL("CREATE TABLE IF NOT EXISTS " + table(uri) + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
    List<String> present = new ArrayList<>();
    try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table(uri) + ")", null)) {
      while (cursor.moveToNext()) present.add(cursor.getString(1));
    }
    for (String column : columns) {
      if (!present.contains(column)) db.execSQL("ALTER TABLE " + table(uri) + " ADD COLUMN \"" + column + '"');
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    addColumns(uri, values.keySet());
    return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    if (!exists(uri)) return new MatrixCursor(projection == null ? new String[0] : projection);
    if (projection != null) addColumns(uri, Arrays.asList(projection));
    return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return exists(uri) ? db.delete(table(uri), selection, selectionArgs) : 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    addColumns(uri, values.keySet());
    return db.update(table(uri), values, selection, selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
    // This stub always returns null, whereas the device's provider gives a MIME type for its media
    // URIs.
    return null;
  }
}
