/*
 * Runs UpdateUiCoroutine's work in the given scope and suspends until it finishes, so callers
 * resume only after the UI refresh is posted.
 */
package com.ralbelio.danny.libremusic.ui.main

import com.ralbelio.danny.libremusic.data.db.model.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UpdateUiAction(
    private val activity: MainActivity,
    private val song: Song
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        scope.async { UpdateUiCoroutine(activity, song).runSuspend() }.await()
    }
}
