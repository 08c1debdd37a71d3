/* Stand-in for the banner library's OnBannerListener (stubs/). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
