package com.dev.module_image_processing.net

/** A file conversion's answer: the document, Base64 encoded, under the JSON key "docx". */
data class WordConvertResult(val docx: String)
