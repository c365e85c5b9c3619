/*
 * Builds one DAO per table on the same Database, each given this session, so the entities a DAO
 * attaches can reach the other DAOs for their relations. AppDbHelper's open helper uses the static
 * create and drop methods to build or rebuild the schema, and AppDbHelper reaches each table
 * through the getters. DaoConfig reads each DAO class's nested Properties to learn its columns, so
 * that nested class must keep its name.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table of the database; the entities' relations query through it.
 */
public class DaoSession extends AbstractDaoSession {

    private final ArtistDao artistDao;
    private final AlbumDao albumDao;
    private final SongDao songDao;
    private final GenreDao genreDao;
    private final PlaylistDao playlistDao;
    private final PlaylistSongDao playlistSongDao;

    public DaoSession(Database db) {
        super(db);
        artistDao = new ArtistDao(new DaoConfig(db, ArtistDao.class), this);
        albumDao = new AlbumDao(new DaoConfig(db, AlbumDao.class), this);
        songDao = new SongDao(new DaoConfig(db, SongDao.class), this);
        genreDao = new GenreDao(new DaoConfig(db, GenreDao.class), this);
        playlistDao = new PlaylistDao(new DaoConfig(db, PlaylistDao.class), this);
        playlistSongDao = new PlaylistSongDao(new DaoConfig(db, PlaylistSongDao.class), this);
    }

    /** Creates all tables in the given database. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw, so this call
        // suits a fresh database only.
        ArtistDao.createTable(db, ifNotExists);
        AlbumDao.createTable(db, ifNotExists);
        SongDao.createTable(db, ifNotExists);
        GenreDao.createTable(db, ifNotExists);
        PlaylistDao.createTable(db, ifNotExists);
        PlaylistSongDao.createTable(db, ifNotExists);
    }

    /** Drops all tables in the given database. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is already gone is skipped instead of failing the drop.
        ArtistDao.dropTable(db, ifExists);
        AlbumDao.dropTable(db, ifExists);
        SongDao.dropTable(db, ifExists);
        GenreDao.dropTable(db, ifExists);
        PlaylistDao.dropTable(db, ifExists);
        PlaylistSongDao.dropTable(db, ifExists);
    }

    public ArtistDao getArtistDao() {
        return artistDao;
    }

    public AlbumDao getAlbumDao() {
        return albumDao;
    }

    public SongDao getSongDao() {
        return songDao;
    }

    public GenreDao getGenreDao() {
        return genreDao;
    }

    public PlaylistDao getPlaylistDao() {
        return playlistDao;
    }

    public PlaylistSongDao getPlaylistSongDao() {
        return playlistSongDao;
    }
}
