// Stand-in for Glide's ConnectivityMonitor under its shrunk name: only passed along here.
package com.bumptech.glide.c;

public interface h {}
