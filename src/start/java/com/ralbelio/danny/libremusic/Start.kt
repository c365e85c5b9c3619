/*
 * Runs the app end to end under Robolectric. It loads song rows from a CSV file into a registered
 * media provider, creates the playback service, wires it to bindService and grants the audio
 * permission. It then starts MainActivity, waits for rows to appear, and prints the loaded table
 * type and each row's title, info and duration as the adapter renders them. index runs first, so
 * the songs are in place before the activity starts.
 */
package com.ralbelio.danny.libremusic

import android.Manifest
import android.content.ComponentName
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.widget.ListView
import android.widget.TextView
import com.android.providers.media.MediaProvider
import com.ralbelio.danny.libremusic.service.MediaPlayerService
import com.ralbelio.danny.libremusic.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Starts the app as its host does, here under Robolectric, on a list of songs, and prints what the
 * main screen shows: `mvn -B test -Dtest=Start`, with `-Dsongs=other.csv` for another list
 * (path,title,artist,album,genre,duration in ms; stubs/songs.csv is the sample).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        // drop(1) skips the header row and blank lines are ignored. Because rows are split on ',',
        // no field may contain a comma.
        index(File(System.getProperty("songs") ?: "stubs/songs.csv").readLines().drop(1).filter { it.isNotBlank() }.map { it.split(',') })
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // bindService calls for this component receive this service's binder instead of creating
        // another service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), service.onBind(null))
        // The permission MainActivity checks from API 33 on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.myList)
        // The library is filled off the main thread.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter.count > 0) break
            Thread.sleep(10)
        }
        println("Table: ${app.appDbHelper.tableType}")
        for (position in 0 until list.adapter.count) {
            // A null convertView makes the adapter inflate a fresh row each time.
            val row = list.adapter.getView(position, null, list)
            println(listOf(R.id.itemTitle, R.id.itemInfo, R.id.itemDuration).joinToString(" | ") { row.findViewById<TextView>(it).text })
        }
    }

    companion object {
        /**
         * Registers the stand-in media index and puts the songs there as a device's media scanner
         * would (one album id per album name), and gives each file its duration in the player.
         */
        fun index(songs: List<List<String>>) {
            Robolectric.setupContentProvider(MediaProvider::class.java, "media")
            val albums = HashMap<String, Long>()
            for (song in songs) {
                RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.Audio.Media.DATA, song[0])
                    put(MediaStore.Audio.Media.TITLE, song[1])
                    put(MediaStore.Audio.Media.ARTIST, song[2])
                    put(MediaStore.Audio.Media.ALBUM, song[3])
                    // getOrPut gives each new album name the next id: albums A, B, A get 1, 2, 1.
                    put(MediaStore.Audio.Media.ALBUM_ID, albums.getOrPut(song[3]) { albums.size + 1L })
                    put(MediaStore.Audio.Media.GENRE, song[4])
                    // A duration that is not an integer throws NumberFormatException.
                    put(MediaStore.Audio.Media.DURATION, song[5].toInt())
                    put(MediaStore.Audio.Media.IS_MUSIC, 1)
                })
                // Gives the shadow player this path's duration, which preparing the file then
                // reports.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song[0]), ShadowMediaPlayer.MediaInfo(song[5].toInt(), 0))
            }
        }
    }
}
