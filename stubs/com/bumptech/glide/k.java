// Stand-in for Glide's RequestBuilder under its shrunk names: into() decodes the loaded image file
// into the view, or shows the error or placeholder drawable where there is no such file.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.f.e;
import com.bumptech.glide.load.b_2;

import java.io.File;

public class k<T> implements Cloneable {
  private final Class<T> transcodeClass;
  private final Context context;
  private e options;
  private Object model;

  public k(e_2 glide, l requestManager, Class<T> transcodeClass, Context context) {
    this.transcodeClass = transcodeClass;
    this.context = context;
    options = requestManager.options.a();
  }

  /** Applies options. */
  public k a(e requestOptions) {
    options.a(requestOptions);
    return this;
  }

  /** Loads a model: an image file or its path. */
  public k a(Object model) {
    this.model = model;
    return this;
  }

  public k a(String path) {
    return a((Object) path);
  }

  /** A copy. */
  public k b() {
    try {
      k copy = (k) super.clone();
      copy.options = options.a();
      return copy;
    } catch (CloneNotSupportedException ex) {
      throw new AssertionError(ex);
    }
  }

  public ImageView into(ImageView view) {
    File file = model == null ? null : new File(String.valueOf(model));
    Bitmap bitmap = null;
    if (file != null && file.isFile()) {
      BitmapFactory.Options decode = new BitmapFactory.Options();
      b_2 format = (b_2) options.value("format");
      // Without a format option this decodes to RGB_565, unlike Glide 4, whose default format is
      // ARGB_8888.
      decode.inPreferredConfig = format == null ? Bitmap.Config.RGB_565 : format.config;
      // Decodes a local file synchronously on the calling thread, with no caching or
      // transformations, unlike Glide, which loads in the background.
      bitmap = BitmapFactory.decodeFile(file.getPath(), decode);
    }
    if (bitmap == null) {
      // A null model shows the placeholder directly, whereas Glide tries the fallback drawable
      // first, then the error drawable.
      Object drawable = options.value(model == null ? "placeholder" : "error");
      if (drawable == null) drawable = options.value("placeholder");
      view.setImageResource(drawable == null ? 0 : (Integer) drawable);
    } else if (transcodeClass == Bitmap.class) {
      view.setImageBitmap(bitmap);
    } else {
      view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }
    return view;
  }
}
