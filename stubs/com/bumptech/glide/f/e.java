// Stand-in for Glide's RequestOptions under its shrunk names: each setter keeps its value and
// returns this; a(e) takes over another's values, a() copies.
package com.bumptech.glide.f;

import com.bumptech.glide.i;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

import java.util.HashMap;

/**
 * Stores every option as one entry in a single map, keyed by a fixed name or by the option object,
 * so a later call overwrites an earlier one. Unlike Glide's own options, no setter here checks for
 * locked options, so none ever throws.
 */
public class e implements Cloneable {
  private HashMap<Object, Object> values = new HashMap<>();

  private e set(Object key, Object value) {
    values.put(key, value);
    return this;
  }

  /** The value kept under key ("placeholder", "error", "format", ...), or null. */
  public Object value(Object key) {
    return values.get(key);
  }

  /** A copy. */
  public e a() {
    try {
      e copy = (e) super.clone();
      copy.values = new HashMap<>(values);
      return copy;
    } catch (CloneNotSupportedException ex) {
      throw new AssertionError(ex);
    }
  }

  public e d() {
    return set("transformed", true);
  }

  public e e() {
    return set("optional", true);
  }

  public e f() {
    return set("noTransform", true);
  }

  public e g() {
    return set("dontAnimate", true);
  }

  public e h() {
    return set("dontTransform", true);
  }

  public e i() {
    return set("onlyRetrieve", true);
  }

  public e j() {
    return set("withoutCache", true);
  }

  public e a(float sizeMultiplier) {
    return set("sizeMultiplier", sizeMultiplier);
  }

  public e a(int placeholderId) {
    return set("placeholder", placeholderId);
  }

  public e a(int width, int height) {
    return set("override", new int[] {width, height});
  }

  public e a(e other) {
    values.putAll(other.values);
    return this;
  }

  public e a(i priority) {
    return set("priority", priority);
  }

  public e a(b_2 format) {
    return set("format", format);
  }

  public e a(k strategy) {
    return set("downsample", strategy);
  }

  public e a(h option, Object value) {
    return set(option, value);
  }

  public e a(l transformation) {
    return set("transformation", transformation);
  }

  public e a(boolean cacheable) {
    return set("cacheable", cacheable);
  }

  public e b(int errorId) {
    return set("error", errorId);
  }

  public e b(com.bumptech.glide.load.b.i strategy) {
    return set("diskCacheStrategy", strategy);
  }

  public e b(g signature) {
    return set("signature", signature);
  }

  public e b(Class resourceClass) {
    return set("resourceClass", resourceClass);
  }

  public e b(boolean onlyRetrieveFromCache) {
    return set("onlyRetrieveFromCache", onlyRetrieveFromCache);
  }
}
