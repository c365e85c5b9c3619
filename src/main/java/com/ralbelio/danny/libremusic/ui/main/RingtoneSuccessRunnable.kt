/*
 * Shows the ringtone-success snackbar; SetRingtoneCoroutine posts it to the UI thread once the
 * ringtone is set.
 */
package com.ralbelio.danny.libremusic.ui.main

import com.ralbelio.danny.libremusic.R

class RingtoneSuccessRunnable(
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        activity.messages.showSnackbar(R.string.ringtone_success)
    }
}
