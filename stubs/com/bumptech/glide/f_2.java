// Stand-in for Glide's GlideBuilder under its shrunk name.
package com.bumptech.glide;

import com.bumptech.glide.f.e;

public final class f_2 {
  e options = new e();

  /** Sets the default options of every request. */
  public f_2 a(e options) {
    this.options = options;
    return this;
  }
}
