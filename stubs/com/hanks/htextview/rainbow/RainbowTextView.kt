package com.hanks.htextview.rainbow

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stand-in for HTextView's rainbow text (com.hanks:htextview-rainbow, not served here).
 */
class RainbowTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
