/*
 * Shows swatches in a six-column grid inside an AlertDialog; a tap dims the rest and records the
 * colour that the positive button passes on.
 */
package com.flask.colorpicker.builder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.GridLayout
import com.flask.colorpicker.ColorPickerView

/**
 * Stand-in for QuadFlask's colour picker dialog (com.github.QuadFlask:colorpicker, not served
 * here): a grid of swatches, [density] hues at full and at half lightness plus black and white;
 * a tap selects one, and the positive button hands it on.
 */
class ColorPickerDialogBuilder private constructor(private val context: Context) {
    fun interface ColorPickerClickListener {
        fun onClick(dialog: DialogInterface, lastSelectedColor: Int, allColors: Array<Int>?)
    }

    private var selected = Color.WHITE
    private var density = 10
    private var positiveText = ""
    private var positive: ColorPickerClickListener? = null
    private var negativeText = ""
    private var negative: DialogInterface.OnClickListener? = null

    fun initialColor(color: Int) = apply { selected = color }

    /**
     * Ignored here, where the library draws a flower or circle wheel.
     */
    fun wheelType(type: ColorPickerView.WHEEL_TYPE) = this

    fun density(density: Int) = apply { this.density = density }

    fun showBorder(show: Boolean) = this

    fun setPositiveButton(text: String, listener: ColorPickerClickListener) = apply { positiveText = text; positive = listener }

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener) = apply { negativeText = text; negative = listener }

    fun build(): AlertDialog {
        val colors = (0 until density).flatMap { i ->
            val hue = 360f * i / density
            listOf(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)), Color.HSVToColor(floatArrayOf(hue, 1f, 0.5f)))
        } + listOf(Color.BLACK, Color.WHITE)
        val grid = GridLayout(context).apply { columnCount = 6 }
        val size = (40 * context.resources.displayMetrics.density).toInt()
        colors.forEach { color ->
            grid.addView(View(context).apply {
                setBackgroundColor(color)
                contentDescription = String.format("#%06X", color and 0xFFFFFF)
                setOnClickListener {
                    selected = color
                    for (i in 0 until grid.childCount) grid.getChildAt(i).alpha = if (grid.getChildAt(i) === this) 1f else 0.4f
                }
            }, GridLayout.LayoutParams().apply { width = size; height = size; setMargins(4, 4, 4, 4) })
        }
        return AlertDialog.Builder(context)
            .setView(grid)
            .setPositiveButton(positiveText) { dialog, _ -> positive?.onClick(dialog, selected, colors.toTypedArray()) }
            .setNegativeButton(negativeText, negative)
            .create()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = ColorPickerDialogBuilder(context)
    }
}
