package com.bigkoo.pickerview.listener

import android.view.View

/** Stand-in for Android-PickerView (not served here): receives the confirmed time. */
interface OnTimeSelectListener {
    fun onTimeSelect(date: java.util.Date, v: View?)
}
