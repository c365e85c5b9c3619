/*
 * Builds the fixture the tests share. index passes four song rows to Start.index and gives one
 * album a cover. filled reads that index into the app's database and loads the artists table.
 * service creates a player service and answers every bind of the app with its binder, so the
 * activity and the tests reach one instance. waitFor lets work on other threads catch up by idling
 * the main looper between short sleeps. index must run before anything reads the media store.
 */
package com.ralbelio.danny.libremusic

import android.content.ComponentName
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import com.ralbelio.danny.libremusic.service.MediaPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A media index of four songs: Alpha's albums First (with a cover) and Second, Beta's Third. */
object Library {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    /**
     * The path is relative, so it resolves against the working directory and reaches the drawable
     * only when the tests run from the module folder.
     */
    val cover: String = File("src/main/res/drawable/song.png").absolutePath

    /** Registers the media index, as a device has it, with the songs a scanner put there. */
    fun index() {
        val music = "/storage/emulated/0/Music"
        // Each row holds path, title, artist, album, genre and duration in ms; A1's 180000 ms
        // shows as 3:00 in LibraryTest.
        Start.index(listOf(
                listOf("$music/a1.mp3", "A1", "Alpha", "First", "Rock", "180000"),
                listOf("$music/a2.mp3", "A2", "Alpha", "First", "Rock", "200000"),
                listOf("$music/a3.mp3", "A3", "Alpha", "Second", "Jazz", "150000"),
                listOf("$music/b1.mp3", "B1", "Beta", "Third", "Rock", "120000")))
        // Only album id 1 gets art; the tests expect it on Alpha, Rock and A1, and "none" for Beta
        // and Jazz.
        app.contentResolver.insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Albums._ID, 1L)
            put(MediaStore.Audio.Albums.ALBUM_ART, cover)
        })
    }

    /** The index read into the app's library. */
    fun filled(): App {
        index()
        app.appDbHelper.fillLibrary()
        // Loading artists last is why LibraryTest starts with an ArtistMenu as the source.
        app.appDbHelper.loadTable(com.ralbelio.danny.libremusic.data.db.TableType.ARTISTS)
        return app
    }

    /** A running player service whose binder the app receives when it binds. */
    fun service(): MediaPlayerService {
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // Without this the app's bindService gets no binder; with it, every bind to
        // MediaPlayerService gets this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), service.onBind(null))
        return service
    }

    /** Runs the main looper until done holds, while work off the main thread finishes. */
    fun waitFor(done: () -> Boolean) {
        // There are at most 500 rounds of about 10 ms each, so the wait lasts a few seconds before
        // the AssertionError.
        repeat(500) {
            // Idling first lets results posted from background work land before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
