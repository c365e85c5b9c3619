package com.ralbelio.danny.libremusic.data.item;

import android.content.res.Resources;
import android.widget.PopupMenu;

import com.ralbelio.danny.libremusic.data.db.TableType;
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener;

import java.util.ArrayList;

/**
 * An interface for objects that contain option menu creation and handling logic.
 */
public interface MenuSource {

    /**
     * Gets the item's cover.
     *
     * @return A string representing the item's cover
     */
    String getCover();

    /**
     * Retrieves a short description of the item to be shown as its subtitle.
     *
     * @param resources The app's resources
     * @return A non-null string representing the item
     */
    String getSubtitle(Resources resources);

    /**
     * Gets the item's icon.
     *
     * @return The resource id of the drawable
     */
    int getIcon();

    /**
     * Gets the item's name.
     *
     * @return The non-null name of the item
     */
    String getTitle();

    /**
     * Gets a short detail of the item, such as a song's duration, or an empty string.
     *
     * @return A non-null detail of the item
     */
    String getDetail();

    /**
     * Inflates an appropriate menu for the item, attaches the listener and returns it.
     *
     * @param popupMenu The menu to inflate into
     * @param onClickListener The listener to be used by the menu's options
     * @param fragmentType The type of table the items came from, or null
     * @return The item menu
     */
    PopupMenu inflateMenu(PopupMenu popupMenu, ActionListener onClickListener, TableType fragmentType);

    /**
     * Selects an item in the menu source.
     *
     * @param position The position in the array to select
     */
    void select(int position);

    /**
     * Creates a subset of this menu source that only contains the items at the given indices.
     *
     * @param matches A list of indices of the items to keep
     * @return A menu source object containing only the items in matches
     */
    MenuSource filter(ArrayList<Integer> matches);

    /**
     * Retrieves the total count of options in this menu source.
     *
     * @return The number of items
     */
    int count();
}
