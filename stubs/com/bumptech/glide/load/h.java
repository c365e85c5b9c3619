// Stand-in for Glide's Option under its shrunk name: only passed along here.
package com.bumptech.glide.load;

/**
 * An empty interface, where Glide's Option is a final class.
 */
public interface h<T> {}
