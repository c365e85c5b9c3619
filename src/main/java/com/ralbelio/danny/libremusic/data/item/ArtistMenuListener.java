/*
 * Handles a tap on an artist's popup menu option by gathering the songs of every album it was
 * given, in album order, into one list. It then passes that list with the chosen action to
 * ActionListener.ActionHelper.perform.
 */
package com.ralbelio.danny.libremusic.data.item;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralbelio.danny.libremusic.R;
import com.ralbelio.danny.libremusic.data.db.model.Album;
import com.ralbelio.danny.libremusic.data.db.model.Song;
import com.ralbelio.danny.libremusic.ui.main.MainAction;
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener;

import java.util.ArrayList;
import java.util.List;

final class ArtistMenuListener implements PopupMenu.OnMenuItemClickListener {

    final List albums;
    final ActionListener listener;

    ArtistMenuListener(List albums, ActionListener listener) {
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Songs are collected on each click rather than at construction, so they reflect the
        // albums' contents at tap time. An artist with no albums yields an empty list.
        ArrayList<Song> songs = new ArrayList<>(0);
        for (Album album : (List<Album>) albums) {
            songs.addAll(album.getSongs());
        }
        MainAction action;
        switch (menuItem.getItemId()) {
            case R.id.addToQueue:
                action = MainAction.ACTION_ADD_TO_QUEUE;
                break;
            case R.id.addSongsToPlaylist:
                action = MainAction.ACTION_ADD_TO_PLAYLIST;
                break;
            case R.id.shareSongs:
                action = MainAction.ACTION_SHARE;
                break;
            // Any item id not matched above falls back to playing the collected songs.
            default:
                action = MainAction.ACTION_PLAY;
        }
        ActionListener.ActionHelper.perform(listener, songs, action, 0, 4, null);
        // Returning true tells PopupMenu the click was handled.
        return true;
    }
}
