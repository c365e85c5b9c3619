/*
 * Collects the now-playing state for one song and hands it to UpdateUiRunnable on the UI thread.
 * That state covers the play or pause icon, the seek bar range and position, the time text, the
 * artist and album line, and the playlist position. A null or throwing player falls back to
 * defaults.
 */
package com.ralbelio.danny.libremusic.ui.main

import com.ralbelio.danny.libremusic.R
import com.ralbelio.danny.libremusic.data.db.model.Song
import com.ralbelio.danny.libremusic.service.MediaPlayerService

class UpdateUiCoroutine(
    private val activity: MainActivity,
    private val song: Song
) {
    fun runSuspend() {
        // The play icon stays when the player is null or throws.
        var icon = R.drawable.play
        try {
            icon = if (MediaPlayerService.player()!!.isPlaying) R.drawable.pause else R.drawable.play
        } catch (e: Exception) {
        }

        // Falls back to the song's start offset when the player is unavailable
        val currentPosition = try {
            MediaPlayerService.player()!!.currentPosition
        } catch (e: Exception) {
            song.start
        }

        // Values are measured from song.start: start 30000, end 90000 and position 45000 give max
        // 60000 and progress 15000.
        val progressMax = song.end - song.start
        val progress = currentPosition - song.start
        val time = "${Display.formatter.formatTime(currentPosition - song.start)} / ${Display.formatter.formatTime(song.duration)}"
        val playBy = song.artist + " - " + song.album
        // The index is shown one-based, so index 0 of 12 songs reads 1 / 12.
        val indexInfo = "${activity.playlist.current().index() + 1} / ${activity.playlist.current().songs().size}"

        activity.runOnUiThread(UpdateUiRunnable(activity, song, icon, progressMax, progress, playBy, indexInfo, time))
    }
}
