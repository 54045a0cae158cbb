/*
 * Paints text with a view-wide rainbow gradient, shifting it a sixtieth of the width on every
 * drawn frame.
 */
package com.hanks.htextview.rainbow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stand-in for HTextView's rainbow text (com.hanks:htextview-rainbow, not served here): the text
 * is painted with a rainbow gradient that keeps sliding along it.
 */
class RainbowTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val shift = Matrix()
    private var offset = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = LinearGradient(0f, 0f, w.coerceAtLeast(1).toFloat(), 0f,
            intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED),
            null, Shader.TileMode.MIRROR)
    }

    override fun onDraw(canvas: Canvas) {
        offset = (offset + width / 60f) % (2 * width.coerceAtLeast(1))
        shift.setTranslate(offset, 0f)
        paint.shader?.setLocalMatrix(shift)
        super.onDraw(canvas)
        postInvalidateOnAnimation()
    }
}
