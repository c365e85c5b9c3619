/*
 * Drives MainActivity as a user would, through list rows, the option menu, row popups, dialogs and
 * the search field, over Library's four-song index. Each test registers the index, grants the
 * audio permission, has binds answered by a player service and starts the activity. It then waits
 * until the two artist rows load. The helpers build row views straight from the list's adapter, so
 * checks read what the adapter shows without laying out the list. Queue checks read the shared
 * service, and share and about checks read the activity started next.
 */
package com.ralbelio.danny.libremusic

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.ralbelio.danny.libremusic.data.db.TableType
import com.ralbelio.danny.libremusic.service.MediaPlayerService
import com.ralbelio.danny.libremusic.ui.about.AboutActivity
import com.ralbelio.danny.libremusic.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The main screen, started as the launcher starts it, on a media index of four songs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = Library.app
    /**
     * Property initialisers run before init, so this service's binder is in place when the
     * activity binds during setup.
     */
    private val service = Library.service()
    private val activity: MainActivity
    private val list: ListView

    init {
        // The index must exist before the activity starts loading from it.
        Library.index()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = activity.findViewById(R.id.myList)
        // Alpha and Beta make two rows, so a count of 2 means the artists have loaded.
        Library.waitFor { list.adapter.count == 2 }
    }

    /**
     * No convertView is passed, so each call builds a new view from the adapter's current data.
     */
    private fun row(position: Int) = list.adapter.getView(position, null, list)
    private fun text(view: android.view.View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun titles() = (0 until list.adapter.count).map { text(row(it), R.id.itemTitle) }
    /**
     * Clicks the activity's option-menu item with this id.
     */
    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id)
    private fun tap(position: Int) = list.performItemClick(row(position), position, position.toLong())

    private fun rowMenu(position: Int, item: Int) {
        // The row's menu button opens the popup; the chosen item is then fired on the latest popup
        // through its listener.
        row(position).findViewById<android.view.View>(R.id.itemMenu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    private fun answer(text: String? = null, button: Int = DialogInterface.BUTTON_POSITIVE) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's view is cast to EditText, so pass text only for dialogs that ask for a name
        // or a number.
        if (text != null) shadowOf(dialog).view.let { (it as EditText).setText(text) }
        dialog.getButton(button).performClick()
        // Idling runs the work posted by the button's handler before the next check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun startShowsTheArtists() {
        val alpha = row(0)
        assertEquals(listOf("Alpha", "Beta"), titles())
        assertEquals("2 albums | 3 songs", text(alpha, R.id.itemInfo))
        // Alpha's row shows its album art as a bitmap, while Beta, which has no art, falls back to
        // the artist drawable.
        assertTrue(alpha.findViewById<android.widget.ImageView>(R.id.itemImage).drawable is android.graphics.drawable.BitmapDrawable)
        assertEquals(R.drawable.artist, shadowOf(row(1).findViewById<android.widget.ImageView>(R.id.itemImage).drawable).createdFromResId)
    }

    @Test
    fun theMenuShowsSongsGenresAndPlaylists() {
        menu(R.id.navigation_songs)
        assertEquals(listOf("A1", "A2", "A3", "B1"), titles())
        // A2 lasts 200000 ms, shown as 3:20.
        assertEquals("3:20", text(row(1), R.id.itemDuration))
        menu(R.id.navigation_genres)
        assertEquals(listOf("Jazz", "Rock"), titles())
        menu(R.id.navigation_playlists)
        // No playlist exists at start.
        assertEquals(emptyList<String>(), titles())
        menu(R.id.navigation_artists)
        assertEquals(listOf("Alpha", "Beta"), titles())
    }

    @Test
    fun anArtistOpensAndBackGoesUpBeforeLeaving() {
        tap(1)
        assertEquals(listOf("B1"), titles())
        // The first back returns from Beta's songs to the artists without finishing; only the
        // second, at the top table, finishes.
        activity.onBackPressed()
        assertEquals(listOf("Alpha", "Beta"), titles())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchFiltersTheTableAndItsTapsOpenTheMatch() {
        // "bet(" matches nothing; "bet" then matches Beta.
        activity.findViewById<EditText>(R.id.itemSearch).setText("bet(")
        assertEquals(emptyList<String>(), titles())
        activity.findViewById<EditText>(R.id.itemSearch).setText("bet")
        assertEquals(listOf("Beta"), titles())
        // Tapping filtered row 0 opens Beta, and the position recorded for artists is its real row
        // 1.
        tap(0)
        assertEquals(TableType.ARTIST_SONGS, app.appDbHelper.tableType)
        assertEquals(1, app.appDbHelper.positions[TableType.ARTISTS.value])
    }

    @Test
    fun aSongPlayedFromItsRowFillsTheBottomBar() {
        menu(R.id.navigation_songs)
        // Row 1 of the songs table is A2, which starts playback from there.
        tap(1)
        // The bar fills after the service reports, so the test waits for "2 / 4", the one-based
        // index over the queue length.
        Library.waitFor { text(activity.window.decorView, R.id.indexInfo) == "2 / 4" }
        assertEquals("A2", text(activity.window.decorView, R.id.songName))
        assertEquals("Alpha - First", text(activity.window.decorView, R.id.artistName))
        assertEquals("0:00 / 3:20", text(activity.window.decorView, R.id.slideView_duration))
        // The seek bar's max is A2's duration in ms.
        assertEquals(200000, activity.findViewById<SeekBar>(R.id.seekBar).max)
        assertTrue(MediaPlayerService.player()!!.isPlaying)
        activity.findViewById<android.view.View>(R.id.playPause).performClick()
        assertFalse(MediaPlayerService.player()!!.isPlaying)
    }

    @Test
    fun playAndQueueActionsFromTheMenus() {
        // Play songs on Alpha queues its three songs.
        rowMenu(0, R.id.playSongs)
        assertEquals(listOf("A1", "A2", "A3"), service.songs().map { it.title })
        menu(R.id.navigation_songs)
        // Row 3 is B1; adding it appends to the queue and leaves the current index at 0.
        rowMenu(3, R.id.addToQueue)
        assertEquals(listOf("A1", "A2", "A3", "B1"), service.songs().map { it.title })
        assertEquals(0, service.index())
    }

    @Test
    fun playlistActionsFromTheMenus() {
        menu(R.id.addPlaylist)
        answer("Mix")
        // In the artists table row 1 is Beta, so B1 is added; item 0 of the dialog's list is Mix,
        // the only playlist, and OK confirms.
        rowMenu(1, R.id.addSongsToPlaylist)
        // Clicking the multi-choice list's item 0 checks Mix without needing a row view.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 0, 0)
        answer()
        menu(R.id.navigation_genres)
        // In the genres table row 0 is Jazz, which adds A3, making two songs.
        rowMenu(0, R.id.addSongsToPlaylist)
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 0, 0)
        answer()
        menu(R.id.navigation_playlists)
        assertEquals("2 songs", text(row(0), R.id.itemInfo))
        rowMenu(0, R.id.renamePlaylist)
        answer("Best")
        assertEquals(listOf("Best"), titles())
        tap(0)
        assertEquals(listOf("B1", "A3"), titles())
        // Row 0 of the open playlist is B1, which leaves only A3.
        rowMenu(0, R.id.removeFromPlaylist)
        assertEquals(listOf("A3"), titles())
        // Back leaves the playlist for the playlists table, where row 0 is Best.
        activity.onBackPressed()
        rowMenu(0, R.id.playSongs)
        assertEquals(listOf("A3"), service.songs().map { it.title })
        rowMenu(0, R.id.deletePlaylist)
        // The delete dialog asks with the playlist's name as its title.
        assertEquals("Best", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        answer()
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun anEmptyPlaylistNameCreatesNothing() {
        menu(R.id.addPlaylist)
        // A name of only a space is taken as empty.
        answer(" ")
        menu(R.id.navigation_playlists)
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun shareSendsTheSongsMediaUris() {
        // Share on artist Beta sends its one song, B1; the started activity is a chooser that
        // wraps the real intent.
        rowMenu(1, R.id.shareSongs)
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // The songs table is loaded only to read B1's id, as the fourth song in title order.
        val id = app.appDbHelper.run { loadTable(TableType.SONGS); songs[3].id }
        // Each stream is the audio media URI with the song's id appended.
        assertEquals(listOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("$id").build()),
                send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aSongIsSetAsTheRingtone() {
        menu(R.id.navigation_songs)
        // Row 2 of the songs table is A3.
        rowMenu(2, R.id.setAsRingtone)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The confirmation is a message view added as a second child of the content frame, so the
        // wait ends when it appears.
        Library.waitFor { content.childCount == 2 }
        assertEquals("Ringtone set", (content.getChildAt(1) as TextView).text)
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // Rows are kept under the collection's path, so the query goes to the URI without its last
        // segment and selects that segment as _id.
        app.contentResolver.query(ringtone.buildUpon().path(ringtone.path!!.substringBeforeLast('/')).build(), null,
                "_id = ?", arrayOf(ringtone.lastPathSegment), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(app.appDbHelper.songs[2].path, it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA)))
            assertEquals(1, it.getInt(it.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)))
        }
        // The song's own media entry is marked, not deleted (which on a device deletes the file).
        assertEquals("${app.appDbHelper.songs[2].id}", ringtone.lastPathSegment)
    }

    @Test
    fun sleepTimerStartsAndCancelsFromTheMenu() {
        menu(R.id.action_sleep)
        answer("90")
        // A number gives a confirmation that names the end time.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Playback pauses at "))
        menu(R.id.action_sleep)
        // The second dialog, confirmed with no new text, turns the timer off.
        answer()
        assertEquals("Sleep timer disabled", ShadowToast.getTextOfLatestToast())
        menu(R.id.action_about)
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
