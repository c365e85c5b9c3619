/*
 * Exercises library classes the app relies on, each through its own public calls. These are
 * DialogHelper's confirm and multi-choice dialogs, GlideApp loading with and without a
 * placeholder, and the greenDAO artist DAO over an in-memory SQLite database. Dialog tests click a
 * button on the latest AlertDialog, then check which actions ran and that the dialog closed.
 */
package com.ralbelio.danny.libremusic

import android.app.Activity
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.ralbelio.danny.dannydamskyutils.DialogHelper
import com.ralbelio.danny.libremusic.data.db.model.Artist
import com.ralbelio.danny.libremusic.data.db.model.DaoSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The library families that the first commit calls by shrunk names, through its own code. */
@RunWith(RobolectricTestRunner::class)
class FamiliesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun clickLatestDialog(button: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(button).performClick()
        // Idling the main looper lets queued dismissal and callbacks run before the dialog is
        // checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmDialogRunsItsPositiveActionAndItsDefaultFormANoOpNegative() {
        val ran = ArrayList<String>()
        val helper = DialogHelper(activity, R.drawable.song)
        // Clicking positive here adds "yes".
        helper.showConfirmDialog(R.string.sleep_timer, R.string.cancel_sleep_timer, { ran.add("yes") }, { ran.add("no") })
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        // Called through showConfirmDialog$default with 8, this dialog's negative click must add
        // nothing, so ran holds only the one "yes".
        DialogHelper.`showConfirmDialog$default`(helper, R.string.sleep_timer, R.string.cancel_sleep_timer,
                { ran.add("yes") }, { ran.add("no") }, 8, null)
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("yes"), ran)
    }

    @Test(expected = IllegalStateException::class)
    fun multiChoiceDialogRefusesChecksOfAnotherLength() {
        // Two names with a one-slot checked array must throw IllegalStateException.
        DialogHelper(activity, 0).showMultiChoiceDialog(R.string.add_to_playlist, arrayOf("a", "b"), BooleanArray(1), {}, {})
    }

    @Test
    fun glideAppLoadsAnImageFileWithTheModulesOptionsOrShowsThePlaceholder() {
        val view = ImageView(activity)
        GlideApp.with(activity).loadString(Library.cover).into(view)
        // A decoded file arrives as a BitmapDrawable whose bitmap uses ARGB_8888.
        assertEquals(Bitmap.Config.ARGB_8888, (view.drawable as BitmapDrawable).bitmap.config)
        GlideApp.with(activity).loadString("none").apply(GlideRequestOptions().placeholder(R.drawable.song)).into(view)
        // "none" loads no image, so the view keeps the placeholder created from R.drawable.song.
        assertEquals(R.drawable.song, org.robolectric.Shadows.shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun artistDaoInsertGivesTheRowIdAndReadsTheArtistBack() {
        // create(null) opens an in-memory database, so each run starts empty.
        val db = org.greenrobot.greendao.database.StandardDatabase(SQLiteDatabase.create(null))
        DaoSession.createAllTables(db, false)
        val dao = DaoSession(db).artistDao
        val artist = Artist(null, "Alpha")
        val id = dao.insert(artist)
        // insert both returns the row id and writes it into the entity.
        assertEquals(id, artist.id)
        assertEquals("Alpha", (dao.load(id) as Artist).artist)
        // A newly inserted artist has an empty album list.
        assertTrue((dao.load(id) as Artist).albums.isEmpty())
    }
}
