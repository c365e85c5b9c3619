/*
 * Starts playback on the shared media player service, callable directly as a no-argument function
 * object.
 */
package com.ralbelio.danny.libremusic.ui.main

import com.ralbelio.danny.libremusic.service.MediaPlayerService

object PlayAction : () -> Unit {
    fun startPlayback() {
        MediaPlayerService.instance().play()
    }

    override fun invoke() {
        startPlayback()
    }
}
