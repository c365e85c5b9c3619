// Stand-in for Glide's RequestManager under its shrunk names: it starts requests with its options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.f.e;

public class l {
  protected final e_2 a;
  protected final Context b;
  e options;

  /**
   * Ignores the connectivity monitor and request tracker, which Glide's RequestManager uses to
   * track and restart requests.
   */
  public l(e_2 glide, h connectivityMonitor, m requestTracker, Context context) {
    a = glide;
    b = context;
    a(glide.options);
  }

  /** Takes the options that every request of this manager starts from. */
  protected void a(e requestOptions) {
    options = requestOptions.a();
  }

  public k a(Class resourceClass) {
    return new k(a, this, resourceClass, b);
  }

  public k a(String string) {
    return g().a(string);
  }

  /** A request for a Bitmap. */
  public k f() {
    return a(Bitmap.class);
  }

  /** A request for a Drawable. */
  public k g() {
    return a(Drawable.class);
  }
}
