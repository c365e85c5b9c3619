/*
 * Runs SetRingtoneCoroutine's work in the given scope and suspends until it finishes. Callers
 * resume only after the ringtone is set, and failures surface through await.
 */
package com.ralbelio.danny.libremusic.ui.main

import com.ralbelio.danny.libremusic.data.db.model.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SetRingtoneAction(
    private val activity: MainActivity,
    private val song: Song
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        scope.async { SetRingtoneCoroutine(activity, song).runSuspend() }.await()
    }
}
