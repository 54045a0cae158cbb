package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (not served here): collects the picker's
 * settings; the caller's layout holds WheelViews with the ids year, month, day, hour, min, second.
 */
class TimePickerBuilder(val context: Context, val listener: OnTimeSelectListener) {
    var selectedDate: Calendar = Calendar.getInstance()
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var layoutRes = 0
    var customListener: CustomListener? = null
    var shownWheels = BooleanArray(6) { it < 3 }
    var labels = arrayOf("", "", "", "", "", "")

    fun setDate(date: Calendar) = apply { selectedDate = date }
    fun setRangDate(startDate: Calendar, endDate: Calendar) = apply { this.startDate = startDate; this.endDate = endDate }
    fun setLayoutRes(res: Int, listener: CustomListener) = apply { layoutRes = res; customListener = listener }
    fun setType(type: BooleanArray) = apply { shownWheels = type }
    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }

    /** Label placement and the divider colour are looks the number wheels do not have. */
    fun isCenterLabel(centerLabel: Boolean) = this
    fun setDividerColor(color: Int) = this

    /** The picker always shows as a dialog here. */
    fun isDialog(dialog: Boolean) = this

    fun build() = TimePickerView(this)
}
