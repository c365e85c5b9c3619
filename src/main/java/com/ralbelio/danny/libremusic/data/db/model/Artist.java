/*
 * Holds one artist row. fillLibrary inserts one per distinct artist name and uses the new id as
 * the artistId of the albums first seen with that artist.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import java.util.List;

/**
 * An artist of the library; its albums are read through the session that attached it.
 */
public class Artist {

    private Long id;
    private String artist;
    private DaoSession daoSession;

    public Artist(Long id, String artist) {
        this.id = id;
        this.artist = artist;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArtist() {
        return artist;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public List<Album> getAlbums() {
        // Runs a new query on each call. setDaoSession must have been called first, or this throws
        // NullPointerException.
        return daoSession.getAlbumDao()._queryArtist_Albums(id);
    }
}
