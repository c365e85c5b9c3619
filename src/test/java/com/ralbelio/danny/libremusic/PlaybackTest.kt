/*
 * Drives the player service directly, with Robolectric's media player in place of a real one. It
 * covers queueing from a position, moving on when a song ends, skipping a file that fails to load,
 * the play and pause actions, and App's sleep timer. Time passes only as the tests move the main
 * looper's clock: 200000 ms, A2's length, brings on the next song. Each test uses the songs table
 * of a freshly filled library, in title order A1, A2, A3, B1.
 */
package com.ralbelio.danny.libremusic

import android.os.Looper
import com.ralbelio.danny.libremusic.data.db.TableType
import com.ralbelio.danny.libremusic.service.MediaPlayerService
import com.ralbelio.danny.libremusic.ui.main.PauseAction
import com.ralbelio.danny.libremusic.ui.main.PlayAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** The player service and the sleep timer that App runs over it. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app = Library.filled()
    private val service = Library.service()
    /**
     * run loads the songs table and then returns its songs, so this is the full list in title
     * order.
     */
    private val songs = app.appDbHelper.run { loadTable(TableType.SONGS); songs }
    /**
     * As a getter it reads the service's current player at each check.
     */
    private val player get() = MediaPlayerService.player()

    /**
     * Moves the main looper's clock forward and runs whatever falls due, which is how songs end
     * and timers fire here.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun songsPlayFromAPositionAndFollowOnUntilTheLast() {
        // Plays A1 to A3 starting at A2; B1 is appended after them.
        service.playFrom(songs.subList(0, 3), 1)
        service.add(songs.subList(3, 4))
        assertEquals(1, service.current().index())
        assertTrue(player!!.isPlaying)
        // After A2's 200000 ms A3 plays at index 2, after its 150000 B1 plays at 3, and after B1's
        // 120000 nothing follows, so playback stops.
        pass(200000)
        assertEquals(2, service.index())
        assertTrue(player!!.isPlaying)
        pass(150000)
        assertEquals(3, service.index())
        pass(120000)
        assertFalse(player!!.isPlaying)
    }

    @Test
    fun anUnreadableFileIsSkipped() {
        // Loading A1's path throws, so playFrom moves on to A2 at index 1 and plays it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs[0].path), IOException("unreadable"))
        service.playFrom(songs, 0)
        assertEquals(1, service.index())
        assertTrue(player!!.isPlaying)
    }

    @Test
    fun playAndPauseActionsReachThePlayer() {
        service.add(songs)
        // Constructing a PlayAction is enough to reach the player; with a queue and nothing
        // playing it starts at index 0.
        PlayAction()
        assertTrue(player!!.isPlaying)
        assertEquals(0, service.index())
        PauseAction()
        assertFalse(player!!.isPlaying)
        PlayAction()
        assertTrue(player!!.isPlaying)
    }

    @Test
    fun sleepTimerPausesPlaybackWhenItsTimeIsUp() {
        service.playFrom(songs, 0)
        // (0, 1) fires after 60000 ms: still playing at 59000 ms, paused at 60000 ms;
        // twoHoursFrom's (2, 0) means two hours.
        app.startSleepTimer(0, 1)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Playback pauses at "))
        pass(59000)
        assertTrue(player!!.isPlaying)
        pass(1000)
        assertFalse(player!!.isPlaying)
        assertEquals("Sleep timer disabled", ShadowToast.getTextOfLatestToast())
        // Once the timer fires, no end time is shown.
        assertEquals("", app.sleepTimeText)
    }

    @Test
    fun cancelledSleepTimerLeavesPlaybackAlone() {
        service.playFrom(songs, 0)
        app.startSleepTimer(0, 1)
        // Cancelling drops the pending pause, so a full minute later the song still plays.
        app.cancelSleepTimer()
        assertEquals("Sleep timer disabled", ShadowToast.getTextOfLatestToast())
        pass(60000)
        assertTrue(player!!.isPlaying)
    }

    @Test
    fun endTimeSaysTomorrowOnlyWhenItIsPastMidnight() {
        val saved = TimeZone.getDefault()
        fun twoHoursFrom(hour: Int): String {
            // Picks a default zone whose local hour is the one wanted now: at 20:00 UTC, hour 2
            // gives -18, wrapped to +6, so local time is 02:xx.
            var offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
            // Keeps the offset in -11 to +12 so that it names a GMT zone.
            if (offset > 12) offset -= 24 else if (offset < -11) offset += 24
            // Formats as, for example, GMT+06:00 or GMT-05:00.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(offset)))
            app.startSleepTimer(2, 0)
            return ShadowToast.getTextOfLatestToast()
        }
        try {
            // Two hours from 02:xx is 04:xx, or 05 if the hour turns while the test runs; that is
            // the same day, so no "tomorrow".
            assertTrue(twoHoursFrom(2).matches(Regex("Playback pauses at 0[45]:\\d\\d\\.")))
            // From 23:xx the end falls at 01:xx or 02:xx the next day, so the toast says tomorrow.
            assertTrue(twoHoursFrom(23).matches(Regex("Playback pauses at 0[12]:\\d\\d tomorrow\\.")))
        } finally {
            // Restores the zone for the tests that follow.
            TimeZone.setDefault(saved)
        }
    }
}
