/*
 * Builds an About screen whose icons, texts, theme and click behaviour are all supplied by a
 * concrete subclass through abstract hooks. onCreate applies the subclass theme, inflates the
 * layout, then fills every button with a start icon and, for some, a text. Finally it routes the
 * intro, source code, email, rate and donate buttons to the matching subclass callbacks. View
 * lookups go through findView, which keeps a per-activity cache keyed by view id.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

abstract public class AboutPage extends AppCompatActivity {

    /**
     * Maps Integer view ids to the View found for them; it is created lazily on the first findView
     * call and lives as long as the activity instance.
     */
    private HashMap _$_findViewCache;
    /**
     * Puts the icon on the start side of the button, which is left in left-to-right layouts and
     * right in right-to-left ones, and sized to the drawable's intrinsic bounds; the zeros clear
     * the top, end and bottom slots.
     */
    private final void setStartDrawable(Button $this$setStartDrawable, int res)
    {
        $this$setStartDrawable.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);

    }

    /**
     * Subclasses return drawable resource ids for each button icon and the strings shown on the
     * main, version, author name and location buttons.
     */
    public abstract int getMainIconRes();

    public abstract String getMainText();

    public abstract int getVersionIconRes();

    public abstract String getVersion();

    public abstract int getIntroIconRes();

    public abstract int getSourceCodeIconRes();

    public abstract int getAuthorIconRes();

    public abstract String getAuthorName();

    public abstract int getAuthorNameIconRes();

    public abstract String getAuthorLocation();

    public abstract int getAuthorLocationIconRes();

    public abstract int getEmailIconRes();

    public abstract int getSupportIconRes();

    public abstract int getRateIconRes();

    public abstract int getDonateIconRes();

    /**
     * Click hooks; only these five buttons receive listeners, so the other buttons are display
     * only.
     */
    public abstract void onIntroClick();

    public abstract void onSourceCodeClick();

    public abstract void onEmailClick();

    public abstract void onRateClick();

    public abstract void onDonateClick();

    /**
     * Read in onCreate before any view is inflated.
     */
    public abstract int getThemeResId();

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick up its styles.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_page);
        Button mainButton = (Button)findView(R.id.mainButton);
        // Throws at once if the layout lacks this id, instead of failing later with a less
        // specific null dereference.
        Intrinsics.checkExpressionValueIsNotNull(mainButton, "mainButton");
        setStartDrawable(mainButton, getMainIconRes());
        Button mainButton1;
        mainButton1 = (Button)findView(R.id.mainButton);
        Intrinsics.checkExpressionValueIsNotNull(mainButton1, "mainButton");
        mainButton1.setText(getMainText());
        Button versionButton;
        versionButton = (Button)findView(R.id.versionButton);
        Intrinsics.checkExpressionValueIsNotNull(versionButton, "versionButton");
        setStartDrawable(versionButton, getVersionIconRes());
        Button versionButton1;
        versionButton1 = (Button)findView(R.id.versionButton);
        Intrinsics.checkExpressionValueIsNotNull(versionButton1, "versionButton");
        StringBuilder versionText;
        // The version label is built from the button's existing layout text plus a space and the
        // subclass version, e.g. "Version" and "1.2" give "Version 1.2".
        versionText = new StringBuilder().append("");
        Button versionButton2;
        versionButton2 = (Button)findView(R.id.versionButton);
        Intrinsics.checkExpressionValueIsNotNull(versionButton2, "versionButton");
        versionText = versionText.append(versionButton2.getText()).append(' ').append(getVersion());
        // Because it appends to the current text, this must run only once per freshly inflated
        // layout, or the version would be added twice.
        versionButton1.setText(versionText.toString());
        Button introButton;
        introButton = (Button)findView(R.id.introButton);
        Intrinsics.checkExpressionValueIsNotNull(introButton, "introButton");
        setStartDrawable(introButton, getIntroIconRes());
        Button sourceCodeButton;
        sourceCodeButton = (Button)findView(R.id.sourceCodeButton);
        Intrinsics.checkExpressionValueIsNotNull(sourceCodeButton, "sourceCodeButton");
        setStartDrawable(sourceCodeButton, getSourceCodeIconRes());
        Button authorButton;
        authorButton = (Button)findView(R.id.authorButton);
        Intrinsics.checkExpressionValueIsNotNull(authorButton, "authorButton");
        setStartDrawable(authorButton, getAuthorIconRes());
        Button authorNameButton;
        authorNameButton = (Button)findView(R.id.authorNameButton);
        Intrinsics.checkExpressionValueIsNotNull(authorNameButton, "authorNameButton");
        setStartDrawable(authorNameButton, getAuthorNameIconRes());
        Button authorNameButton1;
        authorNameButton1 = (Button)findView(R.id.authorNameButton);
        Intrinsics.checkExpressionValueIsNotNull(authorNameButton1, "authorNameButton");
        authorNameButton1.setText(getAuthorName());
        Button authorLocationButton;
        authorLocationButton = (Button)findView(R.id.authorLocationButton);
        Intrinsics.checkExpressionValueIsNotNull(authorLocationButton, "authorLocationButton");
        setStartDrawable(authorLocationButton, getAuthorLocationIconRes());
        Button authorLocationButton1;
        authorLocationButton1 = (Button)findView(R.id.authorLocationButton);
        Intrinsics.checkExpressionValueIsNotNull(authorLocationButton1, "authorLocationButton");
        authorLocationButton1.setText(getAuthorLocation());
        Button emailButton;
        emailButton = (Button)findView(R.id.emailButton);
        Intrinsics.checkExpressionValueIsNotNull(emailButton, "emailButton");
        setStartDrawable(emailButton, getEmailIconRes());
        Button supportButton;
        supportButton = (Button)findView(R.id.supportButton);
        Intrinsics.checkExpressionValueIsNotNull(supportButton, "supportButton");
        setStartDrawable(supportButton, getSupportIconRes());
        Button rateButton;
        rateButton = (Button)findView(R.id.rateButton);
        Intrinsics.checkExpressionValueIsNotNull(rateButton, "rateButton");
        setStartDrawable(rateButton, getRateIconRes());
        Button donateButton;
        donateButton = (Button)findView(R.id.donateButton);
        Intrinsics.checkExpressionValueIsNotNull(donateButton, "donateButton");
        setStartDrawable(donateButton, getDonateIconRes());
        ((Button)findView(R.id.introButton)).setOnClickListener(new View.OnClickListener() {

            // Each listener only forwards to the subclass hook and ignores the clicked view.
            @Override
            public final void onClick(View it)
            {
                onIntroClick();
            }

        }
        );
        ((Button)findView(R.id.sourceCodeButton)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it)
            {
                onSourceCodeClick();
            }

        }
        );
        ((Button)findView(R.id.emailButton)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it)
            {
                onEmailClick();
            }

        }
        );
        ((Button)findView(R.id.rateButton)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it)
            {
                onRateClick();
            }

        }
        );
        ((Button)findView(R.id.donateButton)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it)
            {
                onDonateClick();
            }

        }
        );
    }

    /**
     * Closes the activity when the action bar up arrow is pressed, then lets the base class return
     * its usual result.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return super.onSupportNavigateUp();
    }

    // Looks up views by id once and caches them for later calls.
    public View findView(int i)
    {
        // Lazy creation means the map exists before any lookup, whichever method calls findView
        // first.
        if(_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View view = (View)_$_findViewCache.get(Integer.valueOf(i));
        // A null from the cache covers both a first lookup and an id that was not found before, so
        // missing ids are searched again on every call.
        if(view == null)
        {
            view = findViewById(i);
            // Only views found after setContentView are worth caching; calling findView earlier
            // could store null for ids that appear later.
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Subclasses call this to show or hide the up arrow that triggers onSupportNavigateUp.
     */
    protected final void setActionBarBackEnabled(boolean enabled)
    {
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        // The action bar is null when the theme has none, so both settings are skipped in that
        // case.
        if(supportActionBar != null)
            supportActionBar.setDisplayHomeAsUpEnabled(enabled);
        supportActionBar = getSupportActionBar();
        if(supportActionBar != null)
            supportActionBar.setDisplayShowHomeEnabled(enabled);
    }
}
