// Stand-in for Glide's Transformation under its shrunk name: only passed along here.
package com.bumptech.glide.load;

/**
 * No methods, unlike Glide's Transformation, which declares transform.
 */
public interface l<T> {}
