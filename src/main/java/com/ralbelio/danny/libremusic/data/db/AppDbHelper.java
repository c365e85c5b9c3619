/*
 * Opens or creates library.db, wraps it in one DaoSession and serves the UI one table at a time.
 * loadTable records the table type and builds its MenuSource; for song tables it also replaces the
 * list that getSongs returns. open and back move between a top table and its song table through
 * OPENS. open stores the opened row in positions, and the song-table branches of loadTable read it
 * from there. Playlist edits write through the DAOs and then reload the current table, so the
 * source matches the database. fillLibrary fills the tables from the device's media index when the
 * database has no songs.
 */
package com.ralbelio.danny.libremusic.data.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.MediaStore;

import com.ralbelio.danny.libremusic.data.db.model.Album;
import com.ralbelio.danny.libremusic.data.db.model.Artist;
import com.ralbelio.danny.libremusic.data.db.model.ArtistDao;
import com.ralbelio.danny.libremusic.data.db.model.DaoSession;
import com.ralbelio.danny.libremusic.data.db.model.Genre;
import com.ralbelio.danny.libremusic.data.db.model.GenreDao;
import com.ralbelio.danny.libremusic.data.db.model.Playlist;
import com.ralbelio.danny.libremusic.data.db.model.PlaylistDao;
import com.ralbelio.danny.libremusic.data.db.model.PlaylistSong;
import com.ralbelio.danny.libremusic.data.db.model.PlaylistSongDao;
import com.ralbelio.danny.libremusic.data.db.model.Song;
import com.ralbelio.danny.libremusic.data.db.model.SongDao;
import com.ralbelio.danny.libremusic.data.item.ArtistMenu;
import com.ralbelio.danny.libremusic.data.item.GenreItem;
import com.ralbelio.danny.libremusic.data.item.MenuSource;
import com.ralbelio.danny.libremusic.data.item.PlaylistItem;
import com.ralbelio.danny.libremusic.data.item.SongMenu;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.StandardDatabase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the library's database and keeps the table that is shown: its type, its MenuSource and,
 * per table type, the position of the item that was opened in it.
 */
public final class AppDbHelper {
    /**
     * Raising this makes getWritableDatabase run onUpgrade, which drops every table, playlists
     * included, and recreates them empty.
     */
    private static final int SCHEMA_VERSION = 1;
    /** The table that opening an item of each table type shows; going back reverses it. */
    private static final Map<TableType, TableType> OPENS = new EnumMap<>(TableType.class);

    static {
        // SONGS has no entry as key or value, so open and back both return false there. Each child
        // type appears once, which keeps the reverse lookup in back unambiguous.
        OPENS.put(TableType.ARTISTS, TableType.ARTIST_SONGS);
        OPENS.put(TableType.GENRES, TableType.GENRE_SONGS);
        OPENS.put(TableType.PLAYLISTS, TableType.PLAYLIST_SONGS);
    }

    private final Context context;
    private final DaoSession session;
    /**
     * Starts on ARTISTS, the same table that loadTable's default branch builds.
     */
    private TableType tableType = TableType.ARTISTS;
    /**
     * Indexed by TableType.getValue(), so each value must lie below the number of types. open
     * writes only the slots of types that are keys in OPENS.
     */
    private int[] positions = new int[TableType.values().length];
    /**
     * Null until the first loadTable call.
     */
    private MenuSource source;
    /**
     * Replaced by songMenu on each song-table load and left as it is on other loads.
     */
    private ArrayList<Song> songs = new ArrayList<>();

    public AppDbHelper(Context context) {
        this.context = context;
        // The helper object is not kept. Only its writable database is kept, and that connection
        // serves the session for the life of this object.
        SQLiteDatabase db = new SQLiteOpenHelper(context, "library.db", null, SCHEMA_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only on a database file that has no tables yet, so the tables are created
                // without IF NOT EXISTS.
                DaoSession.createAllTables(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Drops with IF EXISTS so a table missing from the old file does not stop the
                // upgrade, then rebuilds through onCreate.
                DaoSession.dropAllTables(new StandardDatabase(db), true);
                onCreate(db);
            }
        }.getWritableDatabase();
        session = new DaoSession(new StandardDatabase(db));
    }

    /**
     * Keeps the array itself, not a copy, and only sets fields: source keeps its old value until
     * loadTable runs.
     */
    public void restoreState(int[] positions, TableType tableType) {
        this.positions = positions;
        this.tableType = tableType;
    }

    /**
     * Bit 1 of mask marks the table type as left out: the current one is loaded.
     */
    public static void loadTable$default(AppDbHelper helper, TableType tableType, int mask,
                                         Object marker) {
        // For example, mask 1 reloads whatever table is current and ignores the passed type, while
        // mask 0 loads the passed type. marker is never read.
        helper.loadTable((mask & 1) != 0 ? helper.tableType : tableType);
    }

    public void loadTable(TableType tableType) {
        this.tableType = tableType;
        switch (tableType) {
            case SONGS:
                // The whole library, sorted by title ascending.
                source = songMenu(query(session.getSongDao(), SongDao.Properties.Title));
                break;
            case ARTIST_SONGS:
                ArrayList<Song> artistSongs = new ArrayList<>();
                // Picks the artist at the stored ARTISTS position in name order, so that position
                // must come from a list in the same order. Songs follow album by album, each
                // album's songs in the order its query returns them.
                for (Album album : artists().get(positions[TableType.ARTISTS.getValue()]).getAlbums()) {
                    artistSongs.addAll(album.getSongs());
                }
                source = songMenu(artistSongs);
                break;
            case GENRES:
                source = new GenreItem(genres());
                break;
            case GENRE_SONGS:
                // The genre at the stored GENRES position in name order; songs with no genre never
                // appear here.
                source = songMenu(genres().get(positions[TableType.GENRES.getValue()]).getSongs());
                break;
            case PLAYLISTS:
                source = new PlaylistItem(playlists());
                break;
            case PLAYLIST_SONGS:
                // The playlist at the stored PLAYLISTS position in name order, with its songs in
                // the order they were added.
                source = songMenu(openPlaylist().getSongs());
                break;
            // Covers ARTISTS and any type without its own case.
            default:
                source = new ArtistMenu(artists());
        }
    }

    /**
     * Opens the item at position of an artist, genre or playlist table; false for other tables.
     */
    public boolean open(int position) {
        // For example, on GENRES, open(3) stores 3 in the GENRES slot and loads GENRE_SONGS for
        // the fourth genre by name. On SONGS there is no child, so nothing changes.
        TableType child = OPENS.get(tableType);
        if (child == null) return false;
        // Stored before the load, because the child branch of loadTable reads this slot to find
        // the item.
        positions[tableType.getValue()] = position;
        loadTable(child);
        return true;
    }

    /**
     * Goes back from an opened item to its table; false at the top level.
     */
    public boolean back() {
        // Reverse lookup of OPENS: from PLAYLIST_SONGS it loads PLAYLISTS. The stored position is
        // kept, so the opened row stays recorded.
        for (Map.Entry<TableType, TableType> entry : OPENS.entrySet()) {
            if (entry.getValue() == tableType) {
                loadTable(entry.getKey());
                return true;
            }
        }
        return false;
    }

    public TableType getTableType() {
        return tableType;
    }

    public int[] getPositions() {
        // The live array, the same one restoreState stored; changes the caller makes to it affect
        // later loads.
        return positions;
    }

    public MenuSource getSource() {
        return source;
    }

    /** The songs of the loaded song table. */
    public ArrayList<Song> getSongs() {
        // Shared with the SongMenu built by the last song-table load. After a load of a non-song
        // table it still holds the earlier table's songs.
        return songs;
    }

    public String[] getPlaylistNames() {
        List<Playlist> playlists = playlists();
        String[] names = new String[playlists.size()];
        // Names come in the same name order as playlists(), so index i here is the position that
        // rename, delete and addToPlaylists expect.
        for (int i = 0; i < names.length; i++) names[i] = playlists.get(i).getPlayList();
        return names;
    }

    public void createPlaylist(String name) {
        // A null id lets the table assign the next key, which the DAO writes back into the entity.
        session.getPlaylistDao().insert(new Playlist(null, name));
        // Reloading the current table makes a shown PLAYLISTS list include the new playlist.
        loadTable(tableType);
    }

    public void renamePlaylist(int position, String name) {
        // position indexes the playlists sorted by name, the order getPlaylistNames shows.
        Playlist playlist = playlists().get(position);
        playlist.setPlayList(name);
        session.getPlaylistDao().update(playlist);
        loadTable(tableType);
    }

    public void deletePlaylist(int position) {
        Playlist playlist = playlists().get(position);
        // Link rows go first and the playlist row second, so no PLAYLIST_SONGS row is left holding
        // the removed playlist's id.
        session.getPlaylistSongDao().queryBuilder()
                .where(PlaylistSongDao.Properties.PlaylistId.eq(playlist.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        session.getPlaylistDao().delete(playlist);
        loadTable(tableType);
    }

    /** Adds songs to the end of each playlist whose position is checked. */
    public void addToPlaylists(List<Song> songs, boolean[] checked) {
        List<Playlist> playlists = playlists();
        // checked[i] stands for the playlist at name position i. checked must not be longer than
        // the list of playlists: a checked entry past its end throws IndexOutOfBoundsException.
        for (int i = 0; i < checked.length; i++) {
            if (!checked[i]) continue;
            for (Song song : songs) {
                // Every call adds new link rows, so a song already in a playlist is added again.
                // The rising link ids place the new rows at the playlist's end.
                session.getPlaylistSongDao().insert(new PlaylistSong(null, playlists.get(i).getId(), song.getId()));
            }
        }
        loadTable(tableType);
    }

    /** Removes the song from the open playlist. */
    public void removeFromPlaylist(Song song) {
        // Deletes every link of that song in the open playlist, so a song that was added twice
        // disappears entirely.
        session.getPlaylistSongDao().queryBuilder()
                .where(PlaylistSongDao.Properties.PlaylistId.eq(openPlaylist().getId()),
                        PlaylistSongDao.Properties.SongId.eq(song.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        loadTable(tableType);
    }

    /**
     * Reads the device's media index into the tables when they are empty: one artist per artist
     * name, one album per album id, one genre per genre name.
     */
    public void fillLibrary() {
        // Any song row skips the whole scan, so media added to the device later is read only after
        // the songs table is emptied.
        if (session.getSongDao().count() > 0) return;
        ContentResolver resolver = context.getContentResolver();
        HashMap<Long, String> covers = new HashMap<>();
        // First pass: maps album id to artwork path for the album rows, skipping albums that have
        // no artwork.
        try (Cursor cursor = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART},
                null, null, null)) {
            // query may return null. try-with-resources accepts a null resource, and the null
            // check ends the loop.
            while (cursor != null && cursor.moveToNext()) {
                if (!cursor.isNull(1)) covers.put(cursor.getLong(0), cursor.getString(1));
            }
        }
        // The cursor indexes below follow this order: 0 id, 1 file path, 2 title, 3 artist, 4
        // album, 5 album id, 6 duration, 7 genre.
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.GENRE};
        // These maps remove duplicates within this one scan, keyed by artist name, album id and
        // genre name.
        HashMap<String, Artist> artists = new HashMap<>();
        HashMap<Long, Album> albums = new HashMap<>();
        HashMap<String, Genre> genres = new HashMap<>();
        // All inserts commit in one transaction. An exception rolls back the whole fill and leaves
        // the songs table empty, so the next call tries again.
        session.runInTx(() -> {
            try (Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    String artistName = cursor.getString(3);
                    Artist artist = artists.get(artistName);
                    if (artist == null) {
                        artist = new Artist(null, artistName);
                        session.getArtistDao().insert(artist);
                        artists.put(artistName, artist);
                    }
                    // An album takes the artist of the first song seen with its id. For a
                    // compilation whose first row is by artist A, all its songs are listed under A
                    // on the artist screen.
                    long albumId = cursor.getLong(5);
                    Album album = albums.get(albumId);
                    if (album == null) {
                        String cover = covers.get(albumId);
                        // The album id from the index becomes the row's key. "none" fills the
                        // cover when no artwork path was found, because COVER is NOT NULL.
                        album = new Album(albumId, cursor.getString(4), cover == null ? "none" : cover, artist.getId());
                        session.getAlbumDao().insert(album);
                        albums.put(albumId, album);
                    }
                    String genreName = cursor.getString(7);
                    // A null genre name leaves genre null, so the song is stored with no genre id.
                    Genre genre = genreName == null ? null : genres.get(genreName);
                    if (genreName != null && genre == null) {
                        genre = new Genre(null, genreName);
                        session.getGenreDao().insert(genre);
                        genres.put(genreName, genre);
                    }
                    // Used twice: a start of 0 and an end equal to the duration mark the whole
                    // file.
                    int duration = cursor.getInt(6);
                    // The index's media id becomes the song's key, and the album name and cover
                    // are copied from the album row.
                    session.getSongDao().insert(new Song(cursor.getLong(0), cursor.getString(2), artistName,
                            album.getAlbum(), cursor.getString(1), album.getCover(), duration, 0, duration,
                            albumId, genre == null ? null : genre.getId()));
                }
            }
        });
    }

    private SongMenu songMenu(List<Song> songs) {
        // Copying keeps the table's list apart from the query result; the SongMenu and getSongs
        // share the copy.
        this.songs = new ArrayList<>(songs);
        return new SongMenu(this.songs);
    }

    private Playlist openPlaylist() {
        // The stored position of the opened playlist in name order, as set by open.
        return playlists().get(positions[TableType.PLAYLISTS.getValue()]);
    }

    private ArrayList<Artist> artists() {
        // The name order here defines the positions that open stores for each table, and genres()
        // and playlists() do the same for their tables.
        return query(session.getArtistDao(), ArtistDao.Properties.Artist);
    }

    private ArrayList<Genre> genres() {
        return query(session.getGenreDao(), GenreDao.Properties.Genre);
    }

    private ArrayList<Playlist> playlists() {
        return query(session.getPlaylistDao(), PlaylistDao.Properties.PlayList);
    }

    /** All rows of a table, in the order of one of its columns. */
    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> query(org.a.a.a_2 dao, Property order) {
        // The unchecked cast treats the rows as T, so the caller must pass the DAO whose rows are
        // T. The copy into a new ArrayList gives the caller a list of its own.
        return new ArrayList<>((List<T>) (List) dao.queryBuilder().orderAsc(order).list());
    }
}
