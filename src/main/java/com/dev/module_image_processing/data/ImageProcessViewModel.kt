/*
 * Exposes image-processing operations as cold Flows. Each of the four processing methods starts
 * from the uri's checkImageFlow, hands every ByteArray it emits to the matching processing
 * function, and passes any other item downstream unchanged. saveToPublic writes the bitmap to a
 * temporary PNG in the cache folder, moves it into DCIM/Camera, and emits one Boolean.
 */
package com.dev.module_image_processing.data

import android.content.Context
import android.os.Environment
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import com.dev.module_image_processing.ext.checkImageFlow
import com.dev.module_image_processing.ext.getTempCacheFolder
import com.dev.module_image_processing.ext.handwrittenErase
import com.dev.module_image_processing.ext.manipulationDetection
import com.dev.module_image_processing.ext.moireRemove
import com.dev.module_image_processing.ext.moveToPublicDir
import com.dev.module_image_processing.ext.saveToFile
import com.dev.module_image_processing.ext.watermarkRemove
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * SupervisorJob keeps one failing child coroutine from cancelling the others launched in this
 * scope.
 */
class ImageProcessViewModel : ViewModel(),
	CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

	/**
	 * flatMapConcat finishes each inner flow before taking the next upstream item, so results keep
	 * the input order.
	 */
	fun watermarkRemove(context: Context, uri: String): Flow<Any> = uri.checkImageFlow(context)
		.flatMapConcat { any ->
			if (any is ByteArray) {
				// This one-argument call resolves to the imported function, not this member,
				// because the member needs a Context and a uri.
				watermarkRemove(any)
			} else flowOf(any)
		}

	fun moireRemove(context: Context, uri: String): Flow<Any> = uri.checkImageFlow(context)
		.flatMapConcat { any ->
			if (any is ByteArray) {
				moireRemove(any)
			} else flowOf(any)
		}

	fun handwrittenErase(context: Context, uri: String): Flow<Any> = uri.checkImageFlow(context)
		.flatMapConcat { any ->
			if (any is ByteArray) {
				handwrittenErase(any)
			} else flowOf(any)
		}

	fun manipulationDetection(context: Context, uri: String): Flow<Any> = uri.checkImageFlow(context)
		.flatMapConcat { any ->
			if (any is ByteArray) {
				manipulationDetection(any)
			} else flowOf(any)
		}

	fun saveToPublic(
		context: Context,
		imageBitmap: ImageBitmap?
	): Flow<Boolean> = flow {

		// The file name is the current time in milliseconds plus ".png".
		val tmp = File(context.getTempCacheFolder(), Calendar.getInstance().timeInMillis.toString() + ".png")
		val written = imageBitmap?.asAndroidBitmap()?.saveToFile(tmp)
		// A null bitmap or a failed write emits false, so no empty or partial file is published.
		val saved = if (written == true) {
			// The result of the move becomes the emitted value.
			tmp.moveToPublicDir(context, Environment.DIRECTORY_DCIM, "Camera")
		} else false

		emit(saved)

	}
}
