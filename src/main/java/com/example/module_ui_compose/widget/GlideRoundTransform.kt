/*
 * Hands Glide a transformation whose rounding is in pixels, computed once from the dp radius and
 * the screen density. The disk cache key carries that pixel radius, so results for different radii
 * or densities are cached apart.
 */
package com.example.module_ui_compose.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to its view and rounds the corners by [radius] dp.
 */
class GlideRoundTransform(context: Context, radius: Int = 5) : BitmapTransformation() {
    /**
     * For example, radius 5 at density 2.0 gives 10 px; a result below 1 is raised to 1.
     */
    private val radiusPx = (radius * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideRoundTransform$radiusPx".toByteArray())
    }
}
