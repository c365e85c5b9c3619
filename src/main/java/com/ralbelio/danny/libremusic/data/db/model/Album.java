/*
 * Holds one ALBUMS row, built by AlbumDao from a cursor or by fillLibrary before insert. Relation
 * reads go through the DaoSession that setDaoSession stores, which AlbumDao's attachEntity
 * supplies. artistId links the album to its artist's row.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import java.util.List;

/**
 * An album, keyed by the media index's album id; cover is an image file's path, or "none".
 */
public class Album {

    private Long id;
    private String album;
    private String cover;
    private Long artistId;
    /**
     * Set only through setDaoSession; getSongs throws NullPointerException while it is null.
     */
    private DaoSession daoSession;

    public Album(Long id, String album, String cover, Long artistId) {
        this.id = id;
        this.album = album;
        this.cover = cover;
        this.artistId = artistId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlbum() {
        return album;
    }

    public String getCover() {
        return cover;
    }

    public Long getArtistId() {
        return artistId;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public List<Song> getSongs() {
        // Runs a new query on each call and returns the songs whose albumId equals this id.
        return daoSession.getSongDao()._queryAlbum_Songs(id);
    }
}
