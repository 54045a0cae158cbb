/*
 * A fixed set of translation tools, each pairing a mipmap icon resource with a display title.
 */
package com.dev.module_file_scan.utils

import com.dev.module_file_scan.R

/**
 * Titles are string literals rather than string resources, so they do not change with the app
 * locale.
 */
sealed class TranslateTools(val icon: Int,val title: String) {
    data object PhotoTranslation : TranslateTools(R.mipmap.module_scan_ocr_ic11,"拍照翻译")
    data object TextTranslation : TranslateTools(R.mipmap.module_scan_ocr_ic12,"文本翻译")
    data object OnlineTranslation : TranslateTools(R.mipmap.module_scan_ocr_ic13,"在线翻译")
    data object VoiceTranslator : TranslateTools(R.mipmap.module_scan_ocr_ic14,"语音翻译")
}
