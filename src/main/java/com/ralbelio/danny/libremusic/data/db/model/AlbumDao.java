/*
 * Maps Album objects to the ALBUMS table. createTable and dropTable manage the table. bindValues
 * writes the four columns into statements in Properties order, readEntity rebuilds an Album from a
 * row at a cursor offset, and updateKeyAfterInsert stores the new row id. The base class reaches
 * these methods through the untyped overrides at the end. attachEntity gives every Album it
 * handles the session that Album.getSongs needs, and _queryArtist_Albums backs Artist.getAlbums.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class AlbumDao extends org.a.a.a_2 {

    public static final String TABLENAME = "ALBUMS";

    /**
     * Properties of entity Album.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity; the key column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Album = new Property(1, String.class, "album", false, "ALBUM");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property ArtistId = new Property(3, Long.class, "artistId", false, "ARTIST_ID");
    }

    private DaoSession session;

    public AlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ALBUM, COVER and ARTIST_ID are NOT NULL, so an Album needs all three set; fillLibrary
        // fills a missing cover with "none".
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUMS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALBUM\" TEXT NOT NULL ," + // 1: album
                "\"COVER\" TEXT NOT NULL ," + // 2: cover
                "\"ARTIST_ID\" INTEGER NOT NULL );"); // 3: artistId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUMS\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, Album entity) {
        // Clearing first leaves slot 1 NULL when id is null, so SQLite assigns a new key instead
        // of keeping the previous entity's binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // fillLibrary sets the index's album id, so that value becomes the row key.
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAlbum());
        stmt.bindString(3, entity.getCover());
        // Unboxing a null artistId throws NullPointerException.
        stmt.bindLong(4, entity.getArtistId());
    }

    /**
     * The same bindings for greenDAO's statement wrapper; keep both bodies in step.
     */
    protected final void bindValues(DatabaseStatement stmt, Album entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAlbum());
        stmt.bindString(3, entity.getCover());
        stmt.bindLong(4, entity.getArtistId());
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read when this row's columns start after other columns in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Album readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order. Only the id is checked for NULL, because the
        // other columns are NOT NULL.
        Album entity = new Album( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // album
            cursor.getString(offset + 2), // cover
            cursor.getLong(offset + 3) // artistId
        );
        return entity;
    }

    protected final Long updateKeyAfterInsert(Album entity, long rowId) {
        // After the insert, the caller's object carries its row id.
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(Album entity) {
        // A null entity has no key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    protected final void attachEntity(Album entity) {
        super.b(entity);
        // Every Album this DAO attaches gets the session, so its getSongs can query songs.
        entity.setDaoSession(session);
    }

    /** Internal query to resolve the "albums" to-many relationship of Artist. */
    public List<Album> _queryArtist_Albums(Long artistId) {
        // No order is set, so albums come in the order SQLite returns them.
        return (List) queryBuilder().where(Properties.ArtistId.eq(artistId)).list();
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.

    @Override
    public Object a(Object o) {
        // A non-Album argument throws ClassCastException here, as in the other overrides below.
        return getKey((Album) o);
    }

    @Override
    protected Object a(Object o, long rowId) {
        return updateKeyAfterInsert((Album) o, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object o) {
        bindValues(stmt, (Album) o);
    }

    @Override
    protected void a(DatabaseStatement stmt, Object o) {
        bindValues(stmt, (Album) o);
    }

    @Override
    protected void b(Object o) {
        attachEntity((Album) o);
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
