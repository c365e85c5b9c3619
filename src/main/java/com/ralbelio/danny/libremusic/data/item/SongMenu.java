package com.ralbelio.danny.libremusic.data.item;

import android.content.res.Resources;
import android.widget.PopupMenu;

import com.ralbelio.danny.libremusic.R;
import com.ralbelio.danny.libremusic.data.db.TableType;
import com.ralbelio.danny.libremusic.data.db.model.Song;
import com.ralbelio.danny.libremusic.ui.main.Display;
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A class that represents a group of songs, effectively becoming the source for logic executed
 * when a user taps an option menu.
 */
public final class SongMenu implements MenuSource {

    // The collection of songs being acted upon by this class
    private final ArrayList<Song> songs;

    // The current song this class is acting upon
    private Song currentSong;

    /**
     * Creates a new source for logic concerning clicks on songs' option menus.
     *
     * @param songs The collection of songs to use as the data source
     */
    public SongMenu(ArrayList<Song> songs) {
        this.songs = songs;
    }

    @Override
    public int count() {
        return songs.size();
    }

    @Override
    public void select(int index) {
        // Must be called before the getters or inflateMenu(), which all read currentSong.
        currentSong = songs.get(index);
    }

    @Override
    public SongMenu filter(ArrayList<Integer> indices) {
        ArrayList<Song> matches = new ArrayList<>(0);
        // Keeps the order of indices, and a repeated index adds the same song twice. An
        // out-of-range index throws IndexOutOfBoundsException.
        if (!indices.isEmpty()) indices.forEach((i) -> matches.add(songs.get(i)));
        return new SongMenu(matches);
    }

    @Override
    public PopupMenu inflateMenu(PopupMenu popupMenu, ActionListener onClickListener, TableType fragmentType) {
        // Captures the current song when the menu opens, so a later select() does not change which
        // song the menu acts on.
        final ArrayList<Song> selected = new ArrayList<>(Arrays.asList(currentSong));
        // The queue menu is used when fragmentType is null or is a table type other than SONGS and
        // PLAYLIST_SONGS.
        int menu = R.menu.menu_queue;
        if (fragmentType != null) {
            switch (fragmentType) {
                case SONGS:
                    menu = R.menu.menu_songs;
                    break;
                case PLAYLIST_SONGS:
                    menu = R.menu.menu_playlist_songs;
                    break;
            }
        }
        popupMenu.inflate(menu);
        popupMenu.setOnMenuItemClickListener(new SongMenuListener(onClickListener, selected));

        return popupMenu;
    }

    @Override
    public String getTitle() {
        return currentSong.getTitle();
    }

    @Override
    public String getSubtitle(Resources resources) {
        return currentSong.getArtist() + " - " + currentSong.getAlbum();
    }

    @Override
    public int getIcon() {
        return R.drawable.song;
    }

    @Override
    public String getDetail() {
        // Display.formatter turns the song's duration into the text shown as the detail.
        return Display.formatter.format(currentSong.getDuration());
    }

    @Override
    public String getCover() {
        return currentSong.getCover();
    }
}
