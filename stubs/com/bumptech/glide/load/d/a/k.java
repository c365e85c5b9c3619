// Stand-in for Glide's DownsampleStrategy under its shrunk name: only passed along here.
package com.bumptech.glide.load.d.a;

/**
 * No strategies, unlike Glide's DownsampleStrategy with FIT_CENTER, CENTER_INSIDE and others.
 */
public abstract class k {}
