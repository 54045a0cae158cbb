package com.stx.xhb.androidx

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for XBanner (com.github.xiaohaibin:XBanner, not served here): the image carousel.
 */
class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
