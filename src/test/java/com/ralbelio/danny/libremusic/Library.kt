package com.ralbelio.danny.libremusic

import android.content.ComponentName
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import com.android.providers.media.MediaProvider
import com.ralbelio.danny.libremusic.service.MediaPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** A media index of four songs: Alpha's albums First (with a cover) and Second, Beta's Third. */
object Library {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val cover: String = File("src/main/res/drawable/song.png").absolutePath
    private val songs = listOf(
            arrayOf("/music/a1.mp3", "A1", "Alpha", "First", 10L, "Rock", 180000),
            arrayOf("/music/a2.mp3", "A2", "Alpha", "First", 10L, "Rock", 200000),
            arrayOf("/music/a3.mp3", "A3", "Alpha", "Second", 20L, "Jazz", 150000),
            arrayOf("/music/b1.mp3", "B1", "Beta", "Third", 30L, "Rock", 120000))

    /** Registers the media index, as a device has it, with the songs a scanner put there. */
    fun index() {
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val resolver = app.contentResolver
        resolver.insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Albums._ID, 10L)
            put(MediaStore.Audio.Albums.ALBUM_ART, cover)
        })
        for (s in songs) {
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media.DATA, s[0] as String)
                put(MediaStore.Audio.Media.TITLE, s[1] as String)
                put(MediaStore.Audio.Media.ARTIST, s[2] as String)
                put(MediaStore.Audio.Media.ALBUM, s[3] as String)
                put(MediaStore.Audio.Media.ALBUM_ID, s[4] as Long)
                put(MediaStore.Audio.Media.GENRE, s[5] as String)
                put(MediaStore.Audio.Media.DURATION, s[6] as Int)
                put(MediaStore.Audio.Media.IS_MUSIC, 1)
            })
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s[0] as String), ShadowMediaPlayer.MediaInfo(s[6] as Int, 0))
        }
    }

    /** The index read into the app's library. */
    fun filled(): App {
        index()
        app.appDbHelper.fillLibrary()
        app.appDbHelper.loadTable(com.ralbelio.danny.libremusic.data.db.TableType.ARTISTS)
        return app
    }

    /** A running player service whose binder the app receives when it binds. */
    fun service(): MediaPlayerService {
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), service.onBind(null))
        return service
    }

    /** Runs the main looper until done holds, while work off the main thread finishes. */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
