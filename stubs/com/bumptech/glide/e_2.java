// Stand-in for Glide itself under its shrunk name: set up once from the app's generated module
// (GeneratedAppGlideModuleImpl, where the app has one), it hands out request managers.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.d.a_2;
import com.bumptech.glide.f.e;

public class e_2 {
  private static e_2 glide;
  private static a_2 module;
  final e options;

  private e_2(e options) {
    this.options = options;
  }

  /** The request manager for context. */
  public static synchronized l b(Context context) {
    if (glide == null) {
      try {
        module = (a_2) Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl")
            .getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException noModule) {
        module = new a_2() { };
      }
      f_2 builder = new f_2();
      module.a(context, builder);
      glide = new e_2(builder.options);
    }
    // Returns a new manager on each call, whereas Glide reuses one per application context.
    return module.requestManager(glide, context);
  }
}
