/*
 * Seeds six wheels in a Dialog from the selected date and rebuilds the time from them in
 * returnData().
 */
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import java.util.Calendar

/**
 * Stand-in for Android-PickerView's TimePickerView (not served here): a dialog of the builder's
 * layout whose wheels pick year to second within the builder's range; returnData() hands the
 * picked time to the listener.
 */
class TimePickerView(private val builder: TimePickerBuilder) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val dialog = Dialog(builder.context)
    private val wheels: List<WheelView>

    init {
        val context = builder.context
        val view = LayoutInflater.from(context).inflate(builder.layoutRes, null)
        builder.customListener?.customLayout(view)
        wheels = listOf("year", "month", "day", "hour", "min", "second").map {
            view.findViewById(context.resources.getIdentifier(it, "id", context.packageName))
        }
        // Only years are bounded here; Android-PickerView also bounds month and day at the range's
        // ends.
        val maxima = intArrayOf(builder.endDate?.get(Calendar.YEAR) ?: 2100, 12, 31, 23, 59, 59)
        wheels.forEachIndexed { i, wheel ->
            wheel.minValue = if (i == 0) builder.startDate?.get(Calendar.YEAR) ?: 1900 else if (i < 3) 1 else 0
            wheel.maxValue = maxima[i]
            wheel.value = builder.selectedDate.get(fields[i]) + if (i == 1) 1 else 0
            wheel.setLabel(builder.labels[i])
            wheel.visibility = if (builder.shownWheels[i]) View.VISIBLE else View.GONE
        }
        // The day wheel ends on the chosen month's last day.
        wheels[0].setOnValueChangedListener { _, _, _ -> fitDays() }
        wheels[1].setOnValueChangedListener { _, _, _ -> fitDays() }
        fitDays()
        dialog.setContentView(view)
    }

    private fun fitDays() {
        val month = Calendar.getInstance().apply { clear(); set(wheels[0].value, wheels[1].value - 1, 1) }
        wheels[2].maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun returnData() {
        val time = Calendar.getInstance().apply { clear() }
        fields.forEachIndexed { i, field -> time.set(field, wheels[i].value - if (i == 1) 1 else 0) }
        builder.listener.onTimeSelect(time.time, null)
    }
}
