/*
 * Maps Song objects to the SONGS table. createTable and dropTable manage the table. bindValues
 * writes eleven columns in Properties order, readEntity rebuilds a Song at a cursor offset, and
 * updateKeyAfterInsert stores the row id. Three queries serve the entities' relations: by album
 * id, by genre id, and through PLAYLIST_SONGS for a playlist. Only id and genreId may be null, so
 * those two alone are bound conditionally and read with an isNull check. The base class reaches
 * the typed methods through the untyped overrides at the end.
 */
package com.ralbelio.danny.libremusic.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class SongDao extends org.a.a.a_2 {

    public static final String TABLENAME = "SONGS";

    /**
     * Properties of entity Song.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the column positions in createTable and the offsets in readEntity.
         * AppDbHelper sorts by Title, and the relation queries filter on AlbumId and GenreId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(2, String.class, "artist", false, "ARTIST");
        public final static Property Album = new Property(3, String.class, "album", false, "ALBUM");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        public final static Property Start = new Property(7, int.class, "start", false, "START");
        public final static Property End = new Property(8, int.class, "end", false, "END");
        public final static Property AlbumId = new Property(9, Long.class, "albumId", false, "ALBUM_ID");
        public final static Property GenreId = new Property(10, Long.class, "genreId", false, "GENRE_ID");
    }

    public SongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except GENRE_ID is NOT NULL, so a song needs its title, artist, album, path
        // and cover set.
        db.execSQL("CREATE TABLE " + constraint + "\"SONGS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT NOT NULL ," + // 1: title
                "\"ARTIST\" TEXT NOT NULL ," + // 2: artist
                "\"ALBUM\" TEXT NOT NULL ," + // 3: album
                "\"PATH\" TEXT NOT NULL ," + // 4: path
                "\"COVER\" TEXT NOT NULL ," + // 5: cover
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"START\" INTEGER NOT NULL ," + // 7: start
                "\"END\" INTEGER NOT NULL ," + // 8: end
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 9: albumId
                "\"GENRE_ID\" INTEGER );"); // 10: genreId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONGS\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, Song entity) {
        // Clearing first leaves slots 1 and 11 NULL when id or genreId is null. Without it, a
        // value bound for the previous entity could stay in place.
        stmt.clearBindings();

        Long id = entity.getId();
        // fillLibrary passes the index's media id, so the row key equals it; a second insert with
        // the same id breaks the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getArtist());
        stmt.bindString(4, entity.getAlbum());
        stmt.bindString(5, entity.getPath());
        stmt.bindString(6, entity.getCover());
        // The int fields widen to long for binding.
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getStart());
        stmt.bindLong(9, entity.getEnd());
        // albumId is unboxed, so a null albumId throws NullPointerException.
        stmt.bindLong(10, entity.getAlbumId());

        Long genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindLong(11, genreId);
        }
    }

    /**
     * The same bindings for greenDAO's statement wrapper; keep both bodies in step.
     */
    protected final void bindValues(DatabaseStatement stmt, Song entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getArtist());
        stmt.bindString(4, entity.getAlbum());
        stmt.bindString(5, entity.getPath());
        stmt.bindString(6, entity.getCover());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getStart());
        stmt.bindLong(9, entity.getEnd());
        stmt.bindLong(10, entity.getAlbumId());

        Long genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindLong(11, genreId);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is where this row's columns start, so the row can be read from a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Song readEntity(Cursor cursor, int offset) {
        // Reads the columns in order. Besides the key, only GENRE_ID is checked for NULL, matching
        // the one nullable column.
        Song entity = new Song( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // title
            cursor.getString(offset + 2), // artist
            cursor.getString(offset + 3), // album
            cursor.getString(offset + 4), // path
            cursor.getString(offset + 5), // cover
            cursor.getInt(offset + 6), // duration
            cursor.getInt(offset + 7), // start
            cursor.getInt(offset + 8), // end
            cursor.getLong(offset + 9), // albumId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // genreId
        );
        return entity;
    }

    protected final Long updateKeyAfterInsert(Song entity, long rowId) {
        // Writes the new row id back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(Song entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Internal query to resolve the "songs" to-many relationship of Album. */
    public List<Song> _queryAlbum_Songs(Long albumId) {
        // Songs of one album, in no set order.
        return (List) queryBuilder().where(Properties.AlbumId.eq(albumId)).list();
    }

    /** Internal query to resolve the "songs" to-many relationship of Genre. */
    public List<Song> _queryGenre_Songs(Long genreId) {
        // Songs of one genre, in no set order.
        return (List) queryBuilder().where(Properties.GenreId.eq(genreId)).list();
    }

    /** Internal query to resolve the "songs" to-many relationship of Playlist, in the order added. */
    public List<Song> _queryPlaylist_Songs(Long playlistId) {
        // This text follows the DAO's own select of SONGS, aliased T. Ordering by the link id
        // gives the order of insertion. For example, in playlist 4, links 10 to song 7, 12 to song
        // 3 and 15 to song 7 return songs 7, 3, 7.
        return (List) queryRaw("JOIN \"PLAYLIST_SONGS\" J ON T.\"_id\" = J.\"SONG_ID\""
                + " WHERE J.\"PLAYLIST_ID\" = ? ORDER BY J.\"_id\"", String.valueOf(playlistId));
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.

    @Override
    public Object a(Object o) {
        // A non-Song argument throws ClassCastException here, as in the overrides below.
        return getKey((Song) o);
    }

    @Override
    protected Object a(Object o, long rowId) {
        return updateKeyAfterInsert((Song) o, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object o) {
        bindValues(stmt, (Song) o);
    }

    @Override
    protected void a(DatabaseStatement stmt, Object o) {
        bindValues(stmt, (Song) o);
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
