/*
 * Stores Playlist objects in the PLAYLISTS table, whose columns are an autoincrement _id and a
 * required PLAY_LIST text holding the entity's playList value. Writes go through bindValues, which
 * clears the statement, binds the id only when it is set, then binds the name at position 2. Reads
 * go through readKey and readEntity at a caller-given cursor offset. Once an insert returns a row
 * id, updateKeyAfterInsert sets it on the entity, and attachEntity gives the entity this DAO's
 * session. The one-letter overrides cast Object to Playlist and call those typed methods.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PlaylistDao extends org.a.a.a_2 {

    public static final String TABLENAME = "PLAYLISTS";

    /**
     * Properties of entity Playlist.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property name playList and the column name PLAY_LIST differ; Properties.PlayList
         * links the two.
         */
        public final static Property PlayList = new Property(1, String.class, "playList", false, "PLAY_LIST");
    }

    /**
     * Used only to hand to each entity in attachEntity.
     */
    private DaoSession session;

    public PlaylistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLISTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAY_LIST\" TEXT NOT NULL );"); // 1: playList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLISTS\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, Playlist entity) {
        // Without clearing, binding a Playlist whose id is null would reuse the id left at
        // position 1 by the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getPlayList());
    }

    protected final void bindValues(DatabaseStatement stmt, Playlist entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getPlayList());
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Playlist readEntity(Cursor cursor, int offset) {
        Playlist entity = new Playlist(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1) // playList
        );
        return entity;
    }

    protected final Long updateKeyAfterInsert(Playlist entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back means getKey returns the new
        // row's id afterwards.
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(Playlist entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    protected final void attachEntity(Playlist entity) {
        // The base step runs first, then the session is stored on the entity.
        super.b(entity);
        entity.setDaoSession(session);
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.

    @Override
    public Object a(Object o) {
        return getKey((Playlist) o);
    }

    @Override
    protected Object a(Object o, long rowId) {
        return updateKeyAfterInsert((Playlist) o, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object o) {
        bindValues(stmt, (Playlist) o);
    }

    @Override
    protected void a(DatabaseStatement stmt, Object o) {
        bindValues(stmt, (Playlist) o);
    }

    @Override
    protected void b(Object o) {
        attachEntity((Playlist) o);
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
