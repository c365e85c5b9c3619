/*
 * Handles a tap on a song's popup menu option by mapping the tapped item's id to a MainAction. It
 * then passes the song list it was given to ActionListener.ActionHelper.perform.
 */
package com.ralbelio.danny.libremusic.data.item;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralbelio.danny.libremusic.R;
import com.ralbelio.danny.libremusic.ui.main.MainAction;
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener;

import java.util.ArrayList;

final class SongMenuListener implements PopupMenu.OnMenuItemClickListener {

    final ActionListener listener;
    /**
     * This is the list handed to perform on every click; SongMenu builds it holding only the
     * selected song.
     */
    final ArrayList songs;

    SongMenuListener(ActionListener listener, ArrayList songs) {
        this.listener = listener;
        this.songs = songs;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainAction action;
        switch (menuItem.getItemId()) {
            case R.id.addToQueue:
                action = MainAction.ACTION_ADD_TO_QUEUE;
                break;
            case R.id.addSongsToPlaylist:
                action = MainAction.ACTION_ADD_TO_PLAYLIST;
                break;
            case R.id.removeFromPlaylist:
                action = MainAction.ACTION_REMOVE_FROM_PLAYLIST;
                break;
            case R.id.shareSongs:
                action = MainAction.ACTION_SHARE;
                break;
            case R.id.setAsRingtone:
                action = MainAction.ACTION_SET_AS_RINGTONE;
                break;
            // Unmatched ids, including any menu option not listed above, default to playing the
            // songs.
            default:
                action = MainAction.ACTION_PLAY;
        }
        ActionListener.ActionHelper.perform(listener, songs, action, 0, 4, null);
        // Returning true marks the click as consumed, so PopupMenu does nothing further with it.
        return true;
    }
}
