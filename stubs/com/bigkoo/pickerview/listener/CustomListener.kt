package com.bigkoo.pickerview.listener

import android.view.View

/** Stand-in for Android-PickerView (not served here): sets up the caller's own picker layout. */
interface CustomListener {
    fun customLayout(v: View)
}
