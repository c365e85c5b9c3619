/*
 * Holds one genre row. fillLibrary inserts one per distinct non-null genre name and stores the new
 * id in the genreId of each matching song.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import java.util.List;

/**
 * A genre of the library; its songs are read through the session that attached it.
 */
public class Genre {

    private Long id;
    private String genre;
    private DaoSession daoSession;

    public Genre(Long id, String genre) {
        this.id = id;
        this.genre = genre;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGenre() {
        return genre;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public List<Song> getSongs() {
        // Returns the songs whose genreId equals this id, with a new query on each call; the
        // session must be set first.
        return daoSession.getSongDao()._queryGenre_Songs(id);
    }
}
