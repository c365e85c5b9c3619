/*
 * Gives minute:second time labels and Glide cover loading through one shared instance, formatter,
 * because the constructor is private. @JvmField exposes that instance to Java as a static field.
 */
package com.ralbelio.danny.libremusic.ui.main

import android.app.Activity
import android.widget.ImageView
import com.ralbelio.danny.libremusic.GlideApp
import com.ralbelio.danny.libremusic.GlideRequestOptions
import com.ralbelio.danny.libremusic.R

/**
 * Formats times and loads covers for the views.
 */
class Display private constructor() {

    fun format(ms: Int) = formatTime(ms)

    /** "m:ss", e.g. 83000 gives "1:23". */
    fun formatTime(ms: Int): String {
        // Integer division drops the remainder, so 83999 ms still gives 83 seconds. Minutes never
        // roll into hours: 3600000 gives "60:00".
        val seconds = ms / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    /** Loads the cover's image file, or shows the song placeholder for "none". */
    fun loadCover(view: ImageView, activity: Activity, cover: String) {
        GlideApp.with(activity).loadString(cover).apply(GlideRequestOptions().placeholder(R.drawable.song)).into(view)
    }

    companion object {
        @JvmField
        val formatter = Display()
    }
}
