/*
 * Wrapper around Ps, the tamper-analysis block of the detection response.
 */
package com.dev.module_image_processing.net

data class ImageProperty(val ps: Ps)
