// Stand-in for Glide's RequestTracker under its shrunk name: only passed along here.
package com.bumptech.glide.c;

public class m {}
