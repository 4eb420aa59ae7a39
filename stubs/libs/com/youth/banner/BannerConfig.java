// Stand-in for banner 1.4 (com.youth.banner.BannerConfig), written from its callers.
package com.youth.banner;

public class BannerConfig {
    /** Indicator gravity: centred under the pages. */
    public static final int CENTER = 6;
}
