package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, not served here): a number wheel
 * whose values show with a label after them.
 */
class WheelView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    fun setLabel(label: String) = setFormatter { "$it$label" }
}
