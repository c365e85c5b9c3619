// Stand-in for Glide's Priority under its shrunk name: only passed along here.
package com.bumptech.glide;

/**
 * Has no constants, unlike Glide's Priority, which has IMMEDIATE, HIGH, NORMAL and LOW.
 */
public enum i {}
