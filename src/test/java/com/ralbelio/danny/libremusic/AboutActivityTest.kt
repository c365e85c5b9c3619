/*
 * Checks AboutActivity through its rendered buttons. Labels come from the string resources and the
 * version, and each link button starts an Intent with the expected action and data. The intro
 * opens a titled dialog, and the home item finishes the page.
 */
package com.ralbelio.danny.libremusic

import android.content.Intent
import android.widget.Button
import com.ralbelio.danny.libremusic.ui.about.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The app's about page over the first commit's AboutPage. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun button(id: Int) = activity.findViewById<Button>(id)

    private fun click(id: Int): Intent {
        button(id).performClick()
        // Returns the most recently started Intent and removes it, so each click is read on its
        // own.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsTheVersionAndTexts() {
        assertEquals("Version 1.0", button(R.id.versionButton).text.toString())
        assertEquals("Music", button(R.id.mainButton).text.toString())
        assertEquals("The developers", button(R.id.authorNameButton).text.toString())
        assertEquals("Example City", button(R.id.authorLocationButton).text.toString())
    }

    @Test
    fun eachButtonSendsItsIntentOrShowsItsDialog() {
        button(R.id.introButton).performClick()
        // The intro starts no activity, so its result is found as the latest alert dialog.
        assertEquals("Introduction", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals("https://example.com/music/source", click(R.id.sourceCodeButton).dataString)
        val email = click(R.id.emailButton)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:music@example.com", email.dataString)
        // The rate link carries this app's own package name.
        assertEquals("market://details?id=com.ralbelio.danny.libremusic", click(R.id.rateButton).dataString)
        val donate = click(R.id.donateButton)
        assertEquals(Intent.ACTION_VIEW, donate.action)
        assertEquals("https://example.com/music/donate", donate.dataString)
    }

    @Test
    fun upClosesThePage() {
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
