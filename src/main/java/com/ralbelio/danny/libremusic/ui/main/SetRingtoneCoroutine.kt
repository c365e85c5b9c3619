package com.ralbelio.danny.libremusic.ui.main

import android.content.ContentValues
import android.media.RingtoneManager
import android.provider.MediaStore
import com.ralbelio.danny.libremusic.data.db.model.Song
import java.io.File

class SetRingtoneCoroutine(
    private val activity: MainActivity,
    private val song: Song
) {
    /**
     * Registers the song's file in the media store as a ringtone only, then makes it the default
     * ringtone.
     */
    fun runSuspend() {
        val file = File(song.path)

        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DATA, song.path)
        contentValues.put(MediaStore.MediaColumns.TITLE, song.title)
        // A missing file yields length 0 rather than an error.
        contentValues.put(MediaStore.MediaColumns.SIZE, file.length())
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        contentValues.put(MediaStore.Audio.Media.DURATION, song.duration)
        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        contentValues.put(MediaStore.Audio.Media.IS_ALARM, false)
        contentValues.put(MediaStore.Audio.Media.IS_MUSIC, false)

        // Replace any existing media store entry for this file before inserting the ringtone entry
        val uri = MediaStore.Audio.Media.getContentUriForPath(song.path)
        // Deleting rows with this path first keeps a single media store entry per file after the
        // insert.
        activity.applicationContext.contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(song.path))
        val newUri = activity.applicationContext.contentResolver.insert(uri, contentValues)

        RingtoneManager.setActualDefaultRingtoneUri(activity.applicationContext, RingtoneManager.TYPE_RINGTONE, newUri)
        // Views may only be touched on the UI thread, so the message is posted there.
        activity.runOnUiThread(RingtoneSuccessRunnable(activity))
    }
}
