/*
 * Maps PlaylistSong link rows to the PLAYLIST_SONGS table. createTable and dropTable manage the
 * table. bindValues writes the two ids, readEntity reads them back at a cursor offset, and
 * updateKeyAfterInsert stores the new row id. The base class calls these methods through the
 * untyped overrides at the end. PlaylistSong holds no session, so its rows are used as read.
 * AppDbHelper deletes rows by playlist and song id, and SongDao joins this table by name to list a
 * playlist's songs.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PlaylistSongDao extends org.a.a.a_2 {

    public static final String TABLENAME = "PLAYLIST_SONGS";

    /**
     * Properties of entity PlaylistSong.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals equal the column positions in createTable and the offsets in readEntity;
         * AppDbHelper's deletes filter on PlaylistId and SongId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlaylistId = new Property(1, Long.class, "playlistId", false, "PLAYLIST_ID");
        public final static Property SongId = new Property(2, Long.class, "songId", false, "SONG_ID");
    }

    public PlaylistSongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses an id, even after deletes. Ordered by _id, a
        // later link therefore always sorts after the earlier ones.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLIST_SONGS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAYLIST_ID\" INTEGER NOT NULL ," + // 1: playlistId
                "\"SONG_ID\" INTEGER NOT NULL );"); // 2: songId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLIST_SONGS\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, PlaylistSong entity) {
        // Clearing first leaves slot 1 NULL when id is null, so SQLite assigns the key instead of
        // keeping an earlier binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both ids are unboxed, so a null playlistId or songId throws NullPointerException.
        stmt.bindLong(2, entity.getPlaylistId());
        stmt.bindLong(3, entity.getSongId());
    }

    /**
     * The same bindings for greenDAO's statement wrapper; keep both bodies in step.
     */
    protected final void bindValues(DatabaseStatement stmt, PlaylistSong entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlaylistId());
        stmt.bindLong(3, entity.getSongId());
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is where this row's columns start in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public PlaylistSong readEntity(Cursor cursor, int offset) {
        PlaylistSong entity = new PlaylistSong( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // playlistId
            cursor.getLong(offset + 2) // songId
        );
        return entity;
    }

    protected final Long updateKeyAfterInsert(PlaylistSong entity, long rowId) {
        // Writes the new row id back, so the link object holds its key after the insert.
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(PlaylistSong entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.

    @Override
    public Object a(Object o) {
        // A non-PlaylistSong argument throws ClassCastException here, as in the overrides below.
        return getKey((PlaylistSong) o);
    }

    @Override
    protected Object a(Object o, long rowId) {
        return updateKeyAfterInsert((PlaylistSong) o, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object o) {
        bindValues(stmt, (PlaylistSong) o);
    }

    @Override
    protected void a(DatabaseStatement stmt, Object o) {
        bindValues(stmt, (PlaylistSong) o);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

}
