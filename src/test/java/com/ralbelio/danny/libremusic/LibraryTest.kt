/*
 * Checks how the app's database helper turns the four-song index into artist, genre, song and
 * playlist tables. It also checks how a row opens and goes back, how the table and positions
 * survive a restart, and how SearchFilter maps filtered rows back. Each test gets a freshly filled
 * app with the artists table loaded. rows reads any MenuSource, so one helper checks both the
 * helper's current source and a filtered list.
 */
package com.ralbelio.danny.libremusic

import com.ralbelio.danny.libremusic.data.db.TableType
import com.ralbelio.danny.libremusic.data.item.ArtistMenu
import com.ralbelio.danny.libremusic.data.item.MenuSource
import com.ralbelio.danny.libremusic.search.SearchFilter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library that App.onCreate opens, read from the media index through AppDbHelper. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = Library.filled()
    private val db = app.appDbHelper

    /**
     * Each row is selected before it is read, because title, cover, subtitle and detail come from
     * the selected row; the result is [title, cover, subtitle, detail].
     */
    private fun rows(source: MenuSource = db.source) = (0 until source.count()).map {
        source.select(it)
        val cover = source.cover
        listOf(source.title, cover, source.getSubtitle(app.resources), source.detail)
    }

    @Test
    fun mediaIndexIsReadIntoArtistsGenresAndSongs() {
        assertTrue(db.source is ArtistMenu)
        // Alpha shows album First's cover; Beta has no album art, so its cover reads "none".
        assertEquals(listOf(listOf("Alpha", Library.cover, "2 albums | 3 songs", ""), listOf("Beta", "none", "1 album | 1 song", "")), rows())
        db.loadTable(TableType.GENRES)
        assertEquals(listOf(listOf("Jazz", "none", "1 song", ""), listOf("Rock", Library.cover, "3 songs", "")), rows())
        db.loadTable(TableType.SONGS)
        // A1's 180000 ms read as 3:00; the songs come in title order, so after dropping two rows
        // A3 and B1 are left.
        assertEquals(listOf("A1", Library.cover, "Alpha - First", "3:00"), rows()[0])
        assertEquals(listOf("A3", "B1"), rows().drop(2).map { it[0] })
        // Filling a second time must not add duplicates, so there are still four songs.
        db.fillLibrary()
        assertEquals(4, db.songs.size)
    }

    @Test
    fun tableAndPositionsAreSavedAndRestoredOnTheNextStart() {
        // A fresh app has no saved state.
        assertNull(app.preferencesHelper.dbState)
        db.loadTable(TableType.GENRES)
        // Genres are Jazz then Rock, so position 1 opens Rock, whose songs are A1, A2 and B1.
        db.open(1)
        app.savePreferences()
        // Calling onCreate again stands in for the next start, which must read back the saved
        // table and positions.
        app.onCreate()
        assertEquals(TableType.GENRE_SONGS, app.appDbHelper.tableType)
        assertEquals(1, app.appDbHelper.positions[TableType.GENRES.value])
        assertEquals(listOf("A1", "A2", "B1"), rows(app.appDbHelper.source).map { it[0] })
    }

    @Test
    fun anArtistOpensToItsSongsAndGoesBack() {
        assertTrue(db.open(1))
        assertEquals(TableType.ARTIST_SONGS, db.tableType)
        assertEquals(listOf("B1"), db.songs.map { it.title })
        // A song row opens nothing further, so open returns false.
        assertFalse(db.open(0))
        assertTrue(db.back())
        assertEquals(TableType.ARTISTS, db.tableType)
        // Going back restores the row of the artist that was opened, here Beta at 1.
        assertEquals(1, db.positions[TableType.ARTISTS.value])
        // At the top table back returns false, which leaves the caller to finish.
        assertFalse(db.back())
    }

    @Test
    fun aPlaylistIsCreatedFilledRenamedTrimmedAndDeleted() {
        db.loadTable(TableType.SONGS)
        val songs = db.songs
        db.createPlaylist("Mix")
        db.createPlaylist("Calm")
        // Playlists are indexed in name order, Calm 0 and Mix 1, so only Mix gets B1, A1 and A3,
        // kept in the order given. Renaming index 1 then turns Mix into Best, which sorts before
        // Calm.
        db.addToPlaylists(listOf(songs[3], songs[0], songs[2]), booleanArrayOf(false, true))
        db.renamePlaylist(1, "Best")
        db.loadTable(TableType.PLAYLISTS)
        assertArrayEquals(arrayOf("Best", "Calm"), db.playlistNames)
        assertEquals(listOf("3 songs", "0 songs"), rows().map { it[2] })
        db.open(0)
        assertEquals(listOf("B1", "A1", "A3"), db.songs.map { it.title })
        db.removeFromPlaylist(songs[0])
        assertEquals(listOf("B1", "A3"), db.songs.map { it.title })
        db.back()
        // After going back, index 0 is Best again.
        db.deletePlaylist(0)
        assertArrayEquals(arrayOf("Calm"), db.playlistNames)
    }

    @Test
    fun searchFilterFindsArtistsAndMapsPositionsBack() {
        val filter = SearchFilter()
        filter.setList(db.source)
        // Matching ignores case: BET finds Beta.
        filter.setSearch("BET")
        val found = filter.getFilteredList()
        assertEquals(listOf("Beta"), rows(found).map { it[0] })
        assertEquals(1, filter.getMatch(0))
        // Filtered position 0 maps to Beta's real row 1; position 5 lies past the one match and
        // comes back unchanged.
        assertEquals(5, filter.getMatch(5))
    }
}
