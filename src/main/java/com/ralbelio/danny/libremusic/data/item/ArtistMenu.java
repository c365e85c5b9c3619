package com.ralbelio.danny.libremusic.data.item;

import android.content.res.Resources;
import android.widget.PopupMenu;

import com.ralbelio.danny.libremusic.R;
import com.ralbelio.danny.libremusic.data.db.TableType;
import com.ralbelio.danny.libremusic.data.db.model.Album;
import com.ralbelio.danny.libremusic.data.db.model.Artist;
import com.ralbelio.danny.libremusic.ui.main.listener.ActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents a group of artists, effectively becoming the source for logic executed
 * when a user taps an option menu.
 */
public final class ArtistMenu implements MenuSource {

    /**
     * Backing list. filter() copies the chosen Artist objects into a new list, so both menus share
     * them.
     */
    private final ArrayList<Artist> artists;

    /**
     * Null until select() is called. Every getter and inflateMenu() dereference it, so select()
     * must come first.
     */
    private Artist currentArtist;
    // Running counter for the total songs of all albums combined based on the current artist
    private int totalSongs;

    /**
     * Creates a new source for logic concerning clicks on artists' option menus.
     *
     * @param artists The collection of artists to use as the data source
     */
    public ArtistMenu(ArrayList<Artist> artists) {
        this.artists = artists;
    }

    @Override
    public int count() {
        return artists.size();
    }

    @Override
    public void select(int index) {
        currentArtist = artists.get(index);
        // Resets the count that getCover() adds to. getSubtitle() shows 0 songs unless getCover()
        // runs after select(), and calling getCover() twice for one artist doubles the count.
        totalSongs = 0;
    }

    @Override
    public ArtistMenu filter(ArrayList<Integer> indices) {
        ArrayList<Artist> matches = new ArrayList<>(0);
        // Keeps the order of indices, and a repeated index adds the same artist twice. An
        // out-of-range index throws IndexOutOfBoundsException.
        if (!indices.isEmpty()) indices.forEach((i) -> matches.add(artists.get(i)));
        return new ArtistMenu(matches);
    }

    @Override
    public PopupMenu inflateMenu(PopupMenu popupMenu, ActionListener onClickListener, TableType fragmentType) {
        // The listener gets the album list itself, so the songs are gathered only when an option
        // is tapped.
        List<Album> albums = currentArtist.getAlbums();
        popupMenu.inflate(R.menu.menu_artists_albums_genres);
        popupMenu.setOnMenuItemClickListener(new ArtistMenuListener(albums, onClickListener));
        return popupMenu;
    }

    @Override
    public String getTitle() {
        return currentArtist.getArtist();
    }

    @Override
    public String getSubtitle(Resources resources) {
        List<Album> albums = currentArtist.getAlbums();
        // totalSongs is counted in getCover()
        return resources.getQuantityString(R.plurals.albums, albums.size(), albums.size())
                + " | " + resources.getQuantityString(R.plurals.songs, totalSongs, totalSongs);
    }

    @Override
    public int getIcon() {
        return R.drawable.artist;
    }

    @Override
    public String getDetail() {
        return "";
    }

    @Override
    public String getCover() {
        List<Album> albums = currentArtist.getAlbums();
        String artistArt = "none";
        for (Album i : albums) {
            // The first album whose cover is not "none" supplies the artist's art. The loop still
            // visits every album so the song total covers all of them.
            if (artistArt.equals("none") && !i.getCover().equals("none"))
                artistArt = i.getCover();
            totalSongs += i.getSongs().size();
        }
        return artistArt;
    }
}
