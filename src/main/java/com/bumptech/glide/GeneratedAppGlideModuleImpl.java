/*
 * Passes the Glide builder to the app's Glide module at setup, and answers every request for a
 * request manager with a new GlideRequests built from the Glide instance and context, with two
 * null arguments.
 */
package com.bumptech.glide;

import android.content.Context;

import com.ralbelio.danny.libremusic.GlideRequests;
import com.ralbelio.danny.libremusic.MyAppGlideModule;

/**
 * Written by hand where Glide's annotation processor would generate it: applies MyAppGlideModule's
 * options and makes the app's request managers GlideRequests, which GlideApp casts to.
 */
final class GeneratedAppGlideModuleImpl extends com.bumptech.glide.d.a_2 {
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  @Override
  public void a(Context context, f_2 builder) {
    appGlideModule.a(context, builder);
  }

  @Override
  public l requestManager(e_2 glide, Context context) {
    return new GlideRequests(glide, null, null, context);
  }
}
