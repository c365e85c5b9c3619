// Stand-in for Glide's Key under its shrunk name: only passed along here.
package com.bumptech.glide.load;

/**
 * No methods, unlike Glide's Key, which declares updateDiskCacheKey.
 */
public interface g {}
