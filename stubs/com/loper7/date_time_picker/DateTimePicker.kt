package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Stand-in for loper7's DateTimePicker (com.github.loper7:DateTimePicker, not served here): wheels
 * for year, month (1-12), day, hour and minute, starting on now; reports the chosen time in milliseconds.
 */
class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val calendar = Calendar.getInstance()
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    private val wheels = fields.map { field ->
        NumberPicker(context).apply {
            minValue = when (field) {
                Calendar.YEAR -> 1970
                Calendar.MONTH, Calendar.DAY_OF_MONTH -> 1
                else -> 0
            }
            maxValue = when (field) {
                Calendar.YEAR -> 2100
                Calendar.MONTH -> 12
                // Days stay 1-31 for every month, unlike the library; Calendar's lenient default
                // then rolls April 31 over to May 1.
                Calendar.DAY_OF_MONTH -> 31
                Calendar.HOUR_OF_DAY -> 23
                else -> 59
            }
            value = calendar.get(field) + if (field == Calendar.MONTH) 1 else 0
            setOnValueChangedListener { _, _, _ -> listener?.invoke(millis()) }
            this@DateTimePicker.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
    private var listener: ((Long) -> Unit)? = null

    /** Which wheels show, by index: 0 year, 1 month, 2 day, 3 hour, 4 minute. */
    fun setDisplayType(types: IntArray) {
        wheels.forEachIndexed { i, wheel -> wheel.visibility = if (i in types) VISIBLE else GONE }
    }

    /** Reports the shown time at once, then on every change. */
    fun setOnDateTimeChangedListener(callback: (Long) -> Unit) {
        listener = callback
        callback(millis())
    }

    private fun millis(): Long {
        val time = Calendar.getInstance()
        time.clear()
        fields.forEachIndexed { i, field -> time.set(field, wheels[i].value - if (field == Calendar.MONTH) 1 else 0) }
        return time.timeInMillis
    }
}
