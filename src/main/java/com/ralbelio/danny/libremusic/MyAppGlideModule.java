/*
 * Glide module whose a method builds a fresh options object set with PREFER_ARGB_8888 and hands it
 * to builder.a.
 */
package com.ralbelio.danny.libremusic;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.bumptech.glide.f_2;

public final class MyAppGlideModule extends com.bumptech.glide.d.a_2 {
  @Override
  public void a(final Context context, final f_2 builder) {
    // Both arguments must be non-null; the checks throw before any option is built.
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(builder, "builder");
    com.bumptech.glide.f.e options = (new com.bumptech.glide.f.e()).a(com.bumptech.glide.load.b_2.PREFER_ARGB_8888);
    builder.a(options);
  }
}
