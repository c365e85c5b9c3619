/*
 * Lists eleven table kinds, each paired with a fixed integer code from 0 through 10, in
 * declaration order, that getValue returns.
 */
package com.ralbelio.danny.libremusic.data.db;

public enum TableType
{
    ARTISTS(0),
    ARTIST_ALBUMS(1),
    ARTIST_SONGS(2),
    ALBUMS(3),
    ALBUM_SONGS(4),
    SONGS(5),
    GENRES(6),
    GENRE_SONGS(7),
    PLAYLISTS(8),
    PLAYLIST_SONGS(9),
    QUEUE(10);
    private final int value;
    TableType(int value) {
        this.value = value;
    }
    public final int getValue() { return value; }
}
