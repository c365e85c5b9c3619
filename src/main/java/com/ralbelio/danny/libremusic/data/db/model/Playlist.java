/*
 * Holds one playlist row. AppDbHelper inserts it with a null id, renames it through setPlayList
 * followed by an update, and reads its songs through the session.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import java.util.List;

/**
 * A playlist; its songs come in the order they were added.
 */
public class Playlist {

    private Long id;
    private String playList;
    private DaoSession daoSession;

    public Playlist(Long id, String playList) {
        this.id = id;
        this.playList = playList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlayList() {
        return playList;
    }

    public void setPlayList(String playList) {
        this.playList = playList;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public List<Song> getSongs() {
        // Joins through PLAYLIST_SONGS, so a song linked twice is returned twice.
        return daoSession.getSongDao()._queryPlaylist_Songs(id);
    }
}
