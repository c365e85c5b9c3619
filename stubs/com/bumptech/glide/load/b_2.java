// Stand-in for Glide's DecodeFormat under its shrunk name: the bitmap format that a decode prefers.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public enum b_2 {
  /**
   * Glide's DecodeFormat also has PREFER_RGB_565.
   */
  PREFER_ARGB_8888(Bitmap.Config.ARGB_8888);

  public final Bitmap.Config config;

  b_2(Bitmap.Config config) {
    this.config = config;
  }
}
