/*
 * Request subclass that keeps chained calls typed as GlideRequest. Each inherited one-letter
 * method is overridden to forward to a named method, and the named method calls the superclass
 * version and casts the result back. Instances are created by GlideRequests.asType.
 */
package com.ralbelio.danny.libremusic;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f.e;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

public class GlideRequest<TranscodeType> extends k<TranscodeType> implements Cloneable {
  @Override
  public k a(e requestOptions) {
    return apply(requestOptions);
  }

  @Override
  public k a(Object object) {
    return loadObject(object);
  }

  @Override
  public k a(String string) {
    return loadString(string);
  }

  @Override
  public k b() {
    return cloneRequest();
  }

  public GlideRequest<TranscodeType> apply(e requestOptions) {
    // Calls super.a rather than this.a, because this class's a(e) forwards here and would recurse
    // without end; the loadObject, loadString and cloneRequest methods below do the same.
    return (GlideRequest) super.a(requestOptions);
  }
  
  public GlideRequest<TranscodeType> loadObject(Object object) {
    return (GlideRequest) super.a(object);
  }
  
  public GlideRequest<TranscodeType> loadString(String string) {
    return (GlideRequest) super.a(string);
  }
  
  public GlideRequest<TranscodeType> cloneRequest() {
    return (GlideRequest) super.b();
  }
  
  @Override
  public Object clone() {
    // Goes through cloneRequest, so clone() and b() return the same kind of copy.
    return cloneRequest();
  }

  /**
   * Package-private; instances come from GlideRequests.asType.
   */
  GlideRequest(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
