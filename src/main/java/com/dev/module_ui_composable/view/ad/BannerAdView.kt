// Stand-in for the maker's banner ad view (the ad library is not here): it shows nothing.
package com.dev.module_ui_composable.view.ad

import androidx.compose.runtime.Composable

/** The banner ad slot; no ad is ever shown. */
@Composable
fun BannerAdView() {
}
