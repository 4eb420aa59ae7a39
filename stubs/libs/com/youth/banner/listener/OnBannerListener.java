// Stand-in for banner 1.4 (com.youth.banner.listener.OnBannerListener), written from its callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
