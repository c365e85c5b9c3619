/*
 * Fills the AboutPage screen's hooks. Each get...IconRes names a drawable for a button, and the
 * text getters read string resources and the installed package's version name. The on...Click
 * handlers open a dialog or start an activity from an Intent. onCreate turns on the back arrow,
 * and AboutActivityTest checks that the home item then finishes the page.
 */
package com.ralbelio.danny.libremusic.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ralbelio.danny.dannydamskyutils.AboutPage
import com.ralbelio.danny.dannydamskyutils.DialogHelper
import com.ralbelio.danny.libremusic.R

/**
 * The app's about page: its texts, icons and links.
 */
class AboutActivity : AboutPage() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarBackEnabled(true)
    }

    override fun getThemeResId() = R.style.AppTheme

    override fun getMainIconRes() = R.drawable.song

    override fun getMainText(): String = getString(R.string.app_name)

    override fun getVersionIconRes() = R.drawable.play

    /**
     * versionName can be null, and then the version shows as an empty string.
     */
    override fun getVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    override fun getIntroIconRes() = R.drawable.genre

    override fun getSourceCodeIconRes() = R.drawable.playlist

    override fun getAuthorIconRes() = R.drawable.artist

    override fun getAuthorName(): String = getString(R.string.author_name)

    override fun getAuthorNameIconRes() = R.drawable.artist

    override fun getAuthorLocation(): String = getString(R.string.author_location)

    override fun getAuthorLocationIconRes() = R.drawable.genre

    override fun getEmailIconRes() = R.drawable.playlist

    override fun getSupportIconRes() = R.drawable.pause

    override fun getRateIconRes() = R.drawable.play

    override fun getDonateIconRes() = R.drawable.pause

    override fun onIntroClick() = DialogHelper.`showConfirmDialog$default`(DialogHelper(this, R.drawable.song),
            R.string.intro, R.string.intro_text, {}, null, 8, null)

    override fun onSourceCodeClick() = view(getString(R.string.source_code_url))

    /**
     * An ACTION_SENDTO Intent whose mailto: URI is built from the email string resource.
     */
    override fun onEmailClick() = startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email))))

    override fun onRateClick() = view("market://details?id=$packageName")

    override fun onDonateClick() = view(getString(R.string.donate_url))

    /**
     * Shared by the link handlers: opens url with ACTION_VIEW in whichever app handles its scheme.
     */
    private fun view(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
