// Stand-in for Glide's AppGlideModule under its shrunk name. The app's generated module overrides
// requestManager, the request-manager factory that Glide's annotation processor would supply.
package com.bumptech.glide.d;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.l;

public abstract class a_2 {
  /** Applies options to the builder. */
  public void a(Context context, f_2 builder) {
  }

  public l requestManager(e_2 glide, Context context) {
    return new l(glide, null, null, context);
  }
}
