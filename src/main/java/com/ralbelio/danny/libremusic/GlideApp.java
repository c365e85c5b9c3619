/*
 * Returns this app's GlideRequests for a context by casting the result of e_2.b, which throws
 * ClassCastException if that result is another type.
 */
package com.ralbelio.danny.libremusic;

import android.content.Context;

import com.bumptech.glide.e_2;

public final class GlideApp {
  public static GlideRequests with(Context context) {
    return (GlideRequests) e_2.b(context);
  }
}
