/*
 * CACHE_DIR is computed once when the class loads, so AppHolder.context must already be set by
 * then.
 */
package com.pelvatix.citymall.common;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

import lib.common.base.AppHolder;

public class CacheConfig {

    /** Glide's disk cache, which the settings screen measures and clears. */
    public static final String CACHE_DIR =
            new File(AppHolder.context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).getPath();
}
