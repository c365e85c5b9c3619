/*
 * Options subclass that keeps every chained call typed as GlideRequestOptions. Each inherited
 * one-letter method is overridden to call a named method, and that named method calls the
 * superclass method with the same signature and casts the result. Going through super is what ends
 * the chain: the override calls the named method, and the named method skips past the override. A
 * cast throws ClassCastException if a superclass method returns an instance of another class.
 */
package com.ralbelio.danny.libremusic;

import android.graphics.Bitmap;

import com.bumptech.glide.f.e;
import com.bumptech.glide.i;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

public final class GlideRequestOptions extends e implements Cloneable {
  /**
   * Copy used by both a() and clone().
   */
  public final GlideRequestOptions cloneOptions() {
    return (GlideRequestOptions) super.a();
  }

  public final GlideRequestOptions copyTransformed() {
    return (GlideRequestOptions) super.d();
  }

  public final GlideRequestOptions copyOptional() {
    return (GlideRequestOptions) super.e();
  }

  public final GlideRequestOptions copyNoTransform() {
    return (GlideRequestOptions) super.f();
  }

  public final GlideRequestOptions copyDontAnimate() {
    return (GlideRequestOptions) super.g();
  }

  public final GlideRequestOptions copyDontTransform() {
    return (GlideRequestOptions) super.h();
  }

  public final GlideRequestOptions copyOnlyRetrieve() {
    return (GlideRequestOptions) super.i();
  }

  public final GlideRequestOptions copyWithoutCache() {
    return (GlideRequestOptions) super.j();
  }

  @Override
  public e a() {
    return cloneOptions();
  }

  /**
   * Overloads are picked by parameter type: a(int) reaches placeholder, a(int, int) reaches
   * overrideSize, and b(int) reaches error.
   */
  @Override
  public e a(float sizeMultiplier) {
    return sizeMultiplier(sizeMultiplier);
  }

  @Override
  public e a(int resourceId) {
    return placeholder(resourceId);
  }

  @Override
  public e a(int width, int height) {
    return overrideSize(width, height);
  }

  @Override
  public e a(e options) {
    return apply(options);
  }

  @Override
  public e a(i priority) {
    return priority(priority);
  }

  @Override
  public e a(b_2 format) {
    return format(format);
  }

  @Override
  public e a(k strategy) {
    return downsample(strategy);
  }

  /**
   * Raw h and Object go into the generic setOption as an unchecked call, so the option and value
   * types are not matched here.
   */
  @Override
  public e a(h option, Object value) {
    return setOption(option, value);
  }

  @Override
  public e a(l transformation) {
    return transform(transformation);
  }

  /**
   * The boolean overloads lead to different methods: a(boolean) to setCacheable and b(boolean) to
   * onlyRetrieveFromCache.
   */
  @Override
  public e a(boolean flag) {
    return setCacheable(flag);
  }

  @Override
  public e b(int resourceId) {
    return error(resourceId);
  }

  /**
   * Fully qualified because a different class named i is already imported.
   */
  @Override
  public e b(com.bumptech.glide.load.b.i strategy) {
    return diskCacheStrategy(strategy);
  }

  @Override
  public e b(g key) {
    return signature(key);
  }

  @Override
  public e b(Class resourceClass) {
    return resourceClass(resourceClass);
  }

  @Override
  public e b(boolean flag) {
    return onlyRetrieveFromCache(flag);
  }

  /**
   * Same copy as a(), through cloneOptions.
   */
  @Override
  public Object clone() {
    return cloneOptions();
  }

  @Override
  public e d() {
    return copyTransformed();
  }

  @Override
  public e e() {
    return copyOptional();
  }

  @Override
  public e f() {
    return copyNoTransform();
  }

  @Override
  public e g() {
    return copyDontAnimate();
  }

  @Override
  public e h() {
    return copyDontTransform();
  }

  @Override
  public e i() {
    return copyOnlyRetrieve();
  }

  @Override
  public e j() {
    return copyWithoutCache();
  }

  /**
   * Each named method from here on calls the superclass method with the matching signature;
   * calling the unqualified one-letter method instead would re-enter the overrides above and
   * recurse without end.
   */
  public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  public final GlideRequestOptions overrideSize(int width, int height) {
    return (GlideRequestOptions) super.a(width, height);
  }

  public final GlideRequestOptions apply(e options) {
    return (GlideRequestOptions) super.a(options);
  }

  public final GlideRequestOptions priority(i priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  public final GlideRequestOptions format(b_2 format) {
    return (GlideRequestOptions) super.a(format);
  }

  public final GlideRequestOptions downsample(k strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  /**
   * T ties value to the option's type for direct callers, though the a(h, Object) override passes
   * raw values.
   */
  public final <T> GlideRequestOptions setOption(h<T> option, T value) {
    return (GlideRequestOptions) super.a(option, value);
  }

  /**
   * Accepts only l<Bitmap>, while the a(l) override passes a raw l.
   */
  public final GlideRequestOptions transform(l<Bitmap> transformation) {
    return (GlideRequestOptions) super.a(transformation);
  }

  public final GlideRequestOptions placeholder(int resourceId) {
    return (GlideRequestOptions) super.a(resourceId);
  }

  public final GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.b.i strategy) {
    return (GlideRequestOptions) super.b(strategy);
  }

  public final GlideRequestOptions signature(g key) {
    return (GlideRequestOptions) super.b(key);
  }

  public final GlideRequestOptions resourceClass(Class<?> resourceClass) {
    return (GlideRequestOptions) super.b(resourceClass);
  }

  public final GlideRequestOptions setCacheable(boolean flag) {
    return (GlideRequestOptions) super.a(flag);
  }

  public final GlideRequestOptions error(int resourceId) {
    return (GlideRequestOptions) super.b(resourceId);
  }

  public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions) super.b(flag);
  }
}
