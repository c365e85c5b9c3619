/*
 * One PLAYLIST_SONGS row that pairs a playlist id with a song id. Each add creates a fresh row
 * with a null id, so one song can be linked to a playlist more than once.
 */
package com.ralbelio.danny.libremusic.data.db.model;

/**
 * Links a song to a playlist; the link's id keeps the order in which songs were added.
 */
public class PlaylistSong {

    private Long id;
    private Long playlistId;
    private Long songId;

    public PlaylistSong(Long id, Long playlistId, Long songId) {
        this.id = id;
        this.playlistId = playlistId;
        this.songId = songId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlaylistId() {
        return playlistId;
    }

    public Long getSongId() {
        return songId;
    }
}
