// Stand-in for Luban (top.zibin:Luban, not served here): the image compressor. Only the members the
// app calls: with(context).setTargetDir(dir).load(provider).get() writes each image as a JPEG
// (quality 60, halved until its long side is at most 1280 px) into the target folder.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.InputStream

interface InputStreamProvider {
    fun open(): InputStream
    fun getPath(): String
}

class Luban private constructor(private val context: Context) {
    private var targetDir: String? = null
    private val providers = mutableListOf<InputStreamProvider>()

    fun setTargetDir(dir: String) = apply { targetDir = dir }

    fun load(provider: InputStreamProvider) = apply { providers.add(provider) }

    fun get(): List<File> = providers.map { provider ->
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        provider.open().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Halving to a 1280 px long side is this stub's rule; the library derives its sample size
        // from the aspect ratio.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val bitmap = provider.open().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: throw IllegalArgumentException("not an image: ${provider.getPath()}")
        val dir = File(targetDir ?: context.cacheDir.absolutePath).apply { mkdirs() }
        File(dir, "${System.currentTimeMillis()}_${providers.indexOf(provider)}.jpg").also { out ->
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = Luban(context)
    }
}
