// Stand-in for Glide's DiskCacheStrategy under its shrunk name: only passed along here.
package com.bumptech.glide.load.b;

/**
 * No strategies or methods, unlike Glide's DiskCacheStrategy with ALL, NONE and AUTOMATIC.
 */
public abstract class i {}
