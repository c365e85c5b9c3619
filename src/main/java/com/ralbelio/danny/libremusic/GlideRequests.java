/*
 * Request-manager subclass that hands out GlideRequest objects and stores options as
 * GlideRequestOptions. Inherited one-letter methods forward to named methods that call the
 * superclass and cast the result. asType builds GlideRequest objects directly from this manager
 * and its inherited a and b fields.
 */
package com.ralbelio.danny.libremusic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f.e;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

public class GlideRequests extends l {
  @Override
  protected void a(e requestOptions) {
    // Options of another class are copied into a new GlideRequestOptions through apply before
    // being stored; options already of that class pass through unchanged.
    e options = !(requestOptions instanceof GlideRequestOptions)?(e)( new GlideRequestOptions()).apply(requestOptions):requestOptions;
    super.a(options);
  }

  @Override
  public k a(Class resourceClass) {
    return asType(resourceClass);
  }

  @Override
  public k a(String string) {
    return loadString(string);
  }

  public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> resourceClass) {
    // Passes the inherited fields a and b, with this manager as the request's manager.
    return new GlideRequest<>(this.a, (l) this, resourceClass, this.b);
  }

  @Override
  public k f() {
    return asBitmap();
  }
  
  @Override
  public k g() {
    return asDrawable();
  }

  public GlideRequest<Bitmap> asBitmap() {
    // The cast throws ClassCastException unless the superclass method returns a GlideRequest;
    // asDrawable and loadString rely on the same cast.
    return (GlideRequest)super.f();
  }

  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest)super.g();
  }

  public GlideRequest<Drawable> loadString(String string) {
    return (GlideRequest)super.a(string);
  }

  public GlideRequests(e_2 glide, h connectivityMonitor, m requestTracker, Context context) {
    super(glide, connectivityMonitor, requestTracker, context);
  }
}
