/*
 * Writes precomputed now-playing values into the main activity's views. It computes nothing
 * itself, taking every value from its constructor. It must run on the UI thread, which is why
 * UpdateUiCoroutine posts it with runOnUiThread.
 */
package com.ralbelio.danny.libremusic.ui.main

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.ralbelio.danny.libremusic.R
import com.ralbelio.danny.libremusic.data.db.model.Song

class UpdateUiRunnable(
    private val activity: MainActivity,
    private val song: Song,
    private val icon: Int,
    private val progressMax: Int,
    private val progress: Int,
    private val playBy: String,
    private val indexInfo: String,
    private val time: String
) : Runnable {
    override fun run() {
        activity.setPlayIcon(icon)
        // Max is set before progress, so SeekBar clamps the new progress against the new range and
        // not the previous song's.
        activity.findViewById<SeekBar>(R.id.seekBar).max = progressMax
        activity.findViewById<SeekBar>(R.id.seekBar).progress = progress
        // The main bar shows artist and album, while the slide view shows the artist alone.
        activity.findViewById<TextView>(R.id.artistName).text = playBy
        activity.findViewById<TextView>(R.id.songName).text = song.title
        activity.findViewById<TextView>(R.id.countTime).text = time
        activity.findViewById<TextView>(R.id.indexInfo).text = indexInfo
        activity.findViewById<TextView>(R.id.slideView_artistName).text = song.artist
        activity.findViewById<TextView>(R.id.slideView_songName).text = song.title
        // The main bar and the slide view show the same elapsed and total time text.
        activity.findViewById<TextView>(R.id.slideView_duration).text = time
        // The same cover goes into the slide view, the bottom bar and the main cover art.
        Display.formatter.loadCover(activity.findViewById<ImageView>(R.id.slideView_cover), activity, song.cover)
        Display.formatter.loadCover(activity.bottomCover(), activity, song.cover)
        Display.formatter.loadCover(activity.findViewById<ImageView>(R.id.coverArt), activity, song.cover)
    }
}
