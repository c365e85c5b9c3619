/*
 * Makes a song file the device's default ringtone. It builds media store columns that flag the
 * file as a ringtone only, then finds the file's existing media store entry or inserts one. It
 * points the system ringtone setting at that entry's URI and then posts a success message to the
 * UI thread. The content resolver work is blocking and runs on whatever thread calls runSuspend.
 */
package com.ralbelio.danny.libremusic.ui.main

import android.content.ContentUris
import android.content.ContentValues
import android.media.RingtoneManager
import android.provider.MediaStore
import com.ralbelio.danny.libremusic.data.db.model.Song
import java.io.File

class SetRingtoneCoroutine(
    private val activity: MainActivity,
    private val song: Song
) {
    fun runSuspend() {
        val file = File(song.path)

        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DATA, song.path)
        contentValues.put(MediaStore.MediaColumns.TITLE, song.title)
        // The size is read from the file on disk; File.length returns 0 when the path does not
        // exist.
        contentValues.put(MediaStore.MediaColumns.SIZE, file.length())
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        contentValues.put(MediaStore.Audio.Media.DURATION, song.duration)
        // These flags list the entry as a ringtone only, so it no longer counts as music,
        // notification or alarm.
        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        contentValues.put(MediaStore.Audio.Media.IS_ALARM, false)
        contentValues.put(MediaStore.Audio.Media.IS_MUSIC, false)

        // Marks the file's existing media store entry, so a single entry per file remains; deleting
        // it would delete the file itself. A file with no entry gets one inserted.
        val uri = MediaStore.Audio.Media.getContentUriForPath(song.path)
        val resolver = activity.applicationContext.contentResolver
        val selection = MediaStore.MediaColumns.DATA + "=?"
        // The entry is matched by file path and only the first row's _ID is taken; a null cursor
        // or no rows gives a null id.
        val id = resolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), selection, arrayOf(song.path), null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null }
        val newUri = if (id == null) {
            resolver.insert(uri, contentValues)
        } else {
            resolver.update(uri, contentValues, selection, arrayOf(song.path))
            // The entry's URI is the collection URI plus its id, so id 42 appends /42 to the
            // collection URI.
            ContentUris.withAppendedId(uri, id)
        }

        RingtoneManager.setActualDefaultRingtoneUri(activity.applicationContext, RingtoneManager.TYPE_RINGTONE, newUri)
        // The snackbar touches views, so it is posted to the UI thread rather than shown from this
        // thread.
        activity.runOnUiThread(RingtoneSuccessRunnable(activity))
    }
}
