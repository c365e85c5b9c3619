/*
 * Holds one SONGS row. fillLibrary builds each one from the media index with start 0 and end equal
 * to duration. It copies the album name and cover from the album row and leaves genreId null when
 * the index gives no genre.
 */
package com.ralbelio.danny.libremusic.data.db.model;

/**
 * A song, keyed by the media index's id. start and end are ms into the file at path; a whole file
 * gives 0 and its duration.
 */
public class Song {

    private Long id;
    private String title;
    private String artist;
    /**
     * Copied from the album row at fill time, so a song row can be shown without reading ALBUMS.
     */
    private String album;
    private String path;
    /**
     * The artwork path copied from the album row, or "none".
     */
    private String cover;
    private int duration;
    private int start;
    private int end;
    private Long albumId;
    /**
     * Null means no genre: the song appears in no genre table.
     */
    private Long genreId;

    public Song(Long id, String title, String artist, String album, String path, String cover,
                int duration, int start, int end, Long albumId, Long genreId) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.cover = cover;
        this.duration = duration;
        this.start = start;
        this.end = end;
        this.albumId = albumId;
        this.genreId = genreId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getPath() {
        return path;
    }

    public String getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public Long getGenreId() {
        return genreId;
    }
}
