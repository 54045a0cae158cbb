package com.stx.xhb.androidx.entity

/**
 * Stand-in for XBanner's local image item (not served here): a drawable resource to show.
 */
class LocalImageInfo(private val bannerRes: Int) {
    val xBannerUrl: Any get() = bannerRes
}
