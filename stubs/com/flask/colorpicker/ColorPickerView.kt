package com.flask.colorpicker

/**
 * Stand-in for QuadFlask's colour picker view (com.github.QuadFlask:colorpicker, not served here):
 * only its wheel types are used.
 */
class ColorPickerView {
    enum class WHEEL_TYPE { FLOWER, CIRCLE }
}
