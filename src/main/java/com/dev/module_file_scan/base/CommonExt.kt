/*
 * Helpers that turn edited scan pages into files and hand files to the system or to other apps.
 * saveToPicture and exportToPdf are cold flows: they write PNGs into the temp cache or a PDF into
 * PdfCache, and nothing is written until a flow is collected. The moving helpers then publish
 * those files to shared storage, through a direct path below Android Q and through MediaStore rows
 * from Q on. The share and open helpers wrap files in provider uris and start chooser or view
 * intents. findFileName supplies the source names used in saveToPicture, compress writes into
 * CompressCache, and the composable viewModel helper scopes a ViewModel to the enclosing
 * navigation graph.
 */
package com.dev.module_file_scan.base

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.FileUtils
import com.dev.module_file_scan.ui.file_scan.state.EditImageState
import com.dev.module_image_processing.ext.baseFolder
import com.dev.module_image_processing.ext.createOrExistsDir
import com.dev.module_image_processing.ext.createOrExistsFile
import com.dev.module_image_processing.ext.findAbsolutePath
import com.dev.module_image_processing.ext.saveToFile
import com.dev.module_image_processing.ext.tempCacheFolder
import com.dev.module_picture_select.mimetype.MimeUtils
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfWriter
import com.jtkj.common.utils.BaseConfigFileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import top.zibin.luban.InputStreamProvider
import top.zibin.luban.Luban
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Calendar

/**
 * Computed again on each read: builds the PdfCache folder under baseFolder and creates it if it is
 * missing, so callers can write into it straight away.
 */
val Context.pdfCacheFolder: File
    get() = File(baseFolder, "PdfCache").also { it.createOrExistsDir() }

val Context.compressCacheFolder: File
    get() = File(baseFolder, "CompressCache").also { it.createOrExistsDir() }


/**
 * Emits one list, once, after every page has been handled; pages whose PNG did not end up on disk
 * are left out, so the list can be shorter than the input, and an empty input emits an empty list.
 * No flowOn is applied, so the bitmap encoding runs on the collector's dispatcher.
 */
fun List<EditImageState>.saveToPicture(context: Context): Flow<List<File>> = flow {

    val fileList = mutableListOf<File>()

    this@saveToPicture.forEach { item ->

        //得到处理后图片
        val saveBitmap = item.dewarpImage.asAndroidBitmap()

        // Gives e.g. "page.jpg_<millis>.png", so the source extension stays inside the name; when
        // the name lookup fails, findFileName gives an empty string and the name starts with the
        // underscore.
        val newFileName =
            "${item.uri.toUri().findFileName(context)}_${Calendar.getInstance().timeInMillis}.png"

        val saveFile = File(context.tempCacheFolder, newFileName)

        saveBitmap.saveToFile(saveFile)

        // Existence is checked instead of saveToFile's result, so a page whose write failed is
        // silently dropped.
        if (saveFile.exists()) {
            fileList.add(saveFile)
        }
    }

    emit(fileList)
}

/**
 * Shares a uri the caller already holds; cacheFile supplies only the MIME type, guessed from its
 * extension, and the chooser title, not the shared content.
 */
fun Uri.share(context: Context, cacheFile: File, packageName: String? = null) {

    val fileMimeType = MimeUtils.guessMimeTypeFromExtension(cacheFile.extension)

    val intent = Intent(Intent.ACTION_SEND).apply {

        // With a package name, the chooser lists only that app's targets.
        packageName?.let { setPackage(it) }

        type = fileMimeType

        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // NEW_TASK lets startActivity work when context is not an Activity; OR-ing after the
        // assignment keeps the read grant as well.
        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK

        putExtra(Intent.EXTRA_STREAM, this@share)
    }

    context.startActivity(Intent.createChooser(intent, cacheFile.nameWithoutExtension))
}


fun File.share(context: Context, packageName: String? = null) {


    // The authority "<packageName>.fileProvider" must match a FileProvider declared in the
    // manifest whose paths cover this file, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", this)

    val fileMimeType = MimeUtils.guessMimeTypeFromExtension(this.extension)

    val intent = Intent(Intent.ACTION_SEND).apply {

        packageName?.let { setPackage(it) }

        type = fileMimeType

        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK

        putExtra(Intent.EXTRA_STREAM, uri)
    }

    context.startActivity(Intent.createChooser(intent, this.nameWithoutExtension))
}


/**
 * Opens the file in whatever app handles its guessed MIME type. Unlike the share helpers, it adds
 * no NEW_TASK flag, so the receiver is expected to be an Activity context.
 */
fun Context.openFile(path: String) {

    val intent = Intent(Intent.ACTION_VIEW)

    val file = File(path)

    //获得FileProvider共享Uri
    val uri =
        BaseConfigFileProvider.getUriForFile(this, "${this.packageName}.fileProvider", file)

    Log.e("TAG", uri.toString())

    //获得MIME文件格式类型
    val type = MimeUtils.guessMimeTypeFromExtension(file.extension)
    intent.setDataAndType(uri, type)
    // The viewer reads the file through the provider uri, so it needs the read grant.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    this.startActivity(intent)
}

fun List<File>.sharePicFile(context: Context, packageName: String? = null) {

    val uris = this.map {
        BaseConfigFileProvider.getUriForFile(context, "${context.packageName}.fileProvider", it)
    }

    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {

        packageName?.let { setPackage(it) }

        type = "image/*"

        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK

        // EXTRA_STREAM for SEND_MULTIPLE is read as an ArrayList of uris, hence the copy into one.
        putParcelableArrayListExtra(
            Intent.EXTRA_STREAM,
            arrayListOf<Uri>().apply { addAll(uris) }
        )
    }

    context.startActivity(Intent.createChooser(intent, "批量分享"))
}

/**
 * Same as sharePicFile, but for uris the caller already holds, which are passed on as they are.
 */
fun List<Uri>.sharePicUri(context: Context, packageName: String? = null) {

    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {

        packageName?.let { setPackage(it) }

        type = "image/*"

        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK

        putParcelableArrayListExtra(
            Intent.EXTRA_STREAM,
            ArrayList(this@sharePicUri)
        )
    }

    context.startActivity(Intent.createChooser(intent, "批量分享"))
}


/**
 * Returns one entry per file in input order, null where that file could not be published.
 */
fun List<File>.moveToPublicDir(context: Context, parentDir: String, childDir: String) =
    this.map {
        it.moveToPublicDir(context, parentDir, childDir)
    }

/**
 * Publishes an image file to shared storage and returns a uri for it, or null. Below Android Q it
 * moves the file itself into the public parentDir (childDir is not used there) and asks the media
 * scanner to index it. From Q on it inserts a MediaStore image row and copies the bytes in,
 * leaving the source in place. Any exception is printed and gives null.
 */
fun File.moveToPublicDir(context: Context, parentDir: String, childDir: String): Uri? {

    val fileMimeType = MimeUtils.guessMimeTypeFromExtension(this.extension)

    var result: Uri? = null

    try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            val dstPath: String =
                Environment.getExternalStoragePublicDirectory(parentDir)
                    .toString() + File.separator + this.name

            // renameTo moves the file, so on success the source path no longer exists; when the
            // move fails, for example across file systems, result stays null.
            if (this.renameTo(File(dstPath))) {
                MediaScannerConnection.scanFile(context, arrayOf(dstPath), arrayOf(fileMimeType), null)
                result =
                    BaseConfigFileProvider.getUriForFile(
                        context,
                        "${context.packageName}.fileProvider",
                        File(dstPath)
                    )
            }
        } else {
            val fileName = this.name

            // The Downloads column constants are the shared media column names, so they also fill
            // the Images row.
            val values = ContentValues()
            //设置文件名
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            values.put(MediaStore.Downloads.MIME_TYPE, fileMimeType)
            values.put(MediaStore.Downloads.TITLE, fileName)

            // Gives a path such as "DCIM/Camera" relative to the volume root; MediaStore creates
            // the directories. The row goes into the Images collection, which takes DCIM or
            // Pictures as the parent directory.
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                parentDir + File.separator + childDir
            )


            this.inputStream().use { inputStream ->
                val contentResolver = context.contentResolver
                //在媒体库中创建此文件，得到代表他的 content uri
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                    //通过 uri 得到文件的输出流
                    contentResolver.openOutputStream(uri)?.use { outputStream ->
                        val buf = ByteArray(4096)
                        var len: Int
                        // Copies in 4096-byte chunks until read returns -1; a 10000-byte file, for
                        // example, takes writes of 4096, 4096 and 1808 bytes.
                        while (inputStream.read(buf).also { len = it } != -1) {
                            outputStream.write(buf, 0, len)
                        }
                        // Set only after the whole copy, so result stays null when insert or
                        // openOutputStream returns null or the copy throws.
                        result = uri
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}


/**
 * @desc 导出图片到PDF
 * 返回 PDF 格式的 File
 */
fun List<EditImageState>.exportToPdf(context: Context, nameWithoutExtension: String?, marginLeft: Float = 20f, marginTop: Float = 20f, marginRight: Float = 20f, marginBottom: Float = 20f) = flow {

    // An empty page list emits null without creating a file, the same value collectors get on
    // failure.
    if (this@exportToPdf.isEmpty()) {
        emit(null)

        return@flow
    }

    //实例化Document对象并传入纸张大小

    //  A2 1191 x 1684点
    //  A3 842 x 1191点
    //  A4 595 x 842点
    //  A5 420 x 595点

    val document = Document(PageSize.A4, marginLeft, marginRight, marginTop, marginBottom)

    try {

        // The name is used as given, so exporting twice under one name replaces the earlier PDF
        // once the delete below runs.
        val saveFile = File(context.pdfCacheFolder, "${nameWithoutExtension}.pdf")

        //删除缓存文件
        saveFile.delete()

        saveFile.createOrExistsFile()

        //给pdf文档绑定edit对象，并设置具体的存储路径
        PdfWriter.getInstance(document,FileOutputStream(saveFile))

        // The PdfWriter has to be attached before open, and open has to come before any page or
        // image is added.
        document.open()

        //添加图片
        this@exportToPdf.forEachIndexed { _, it ->

            ByteArrayOutputStream().use { out ->

                val bitmap: Bitmap = it.dewarpImage.asAndroidBitmap()

                // Each image gets its own page, so every edited page fills a separate A4 sheet.
                document.newPage()

                //将bitmap转换成字节流
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)

                //生成image
                val image = Image.getInstance(out.toByteArray())

                //居中显示
                image.alignment = Element.ALIGN_CENTER

                //调整图片大小
                val percent = 530 / image.width * 100

                // image.width is a float, so the division is not truncated: an image 1060 units
                // wide gives 530 / 1060 * 100 = 50 percent, fitting it to 530 points, just inside
                // the 555 left on A4 between the default 20-point margins.
                image.scalePercent(percent)

                //添加进行document
                document.add(image)
            }

        }

        // The document is closed before the file is handed on; the copy would otherwise be cut off.
        document.close()
        // Emitting the saved file here is the only way the flow produces a non-null value.
        emit(saveFile)

    } catch (e: Exception) {
        e.printStackTrace()
        // A failure emits null instead of throwing, so collectors must treat null as a failed
        // export.
        emit(null)
    } finally {

        //关闭document
        document.close()
    }
}.flowOn(Dispatchers.IO)


/**
 * Follows the same publishing path as moveToPublicDir, with two differences. Below Q it copies
 * rather than moves, so the source file stays in place. From Q on it inserts into the Downloads
 * collection, which accepts files of any type, such as the exported PDFs.
 */
fun File.moveToPublicFileDir(context: Context, parentDir: String, childDir: String): Uri? {

    val fileMimeType = MimeUtils.guessMimeTypeFromExtension(this.extension)

    var result: Uri? = null

    try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            val dstPath: String =
                Environment.getExternalStoragePublicDirectory(parentDir)
                    .toString() + File.separator + this.name


            // FileUtils.copy reports success as a boolean; on false no uri is returned. The scan
            // request runs asynchronously and does not affect the uri built just above.
            if (FileUtils.copy(this.path, dstPath)) {

                result =
                    BaseConfigFileProvider.getUriForFile(
                        context,
                        "${context.packageName}.fileProvider",
                        File(dstPath)
                    )

                MediaScannerConnection.scanFile(context, arrayOf(dstPath), arrayOf(fileMimeType), null)
            }

        } else {
            val fileName = this.name

            val values = ContentValues()
            //设置文件名
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            values.put(MediaStore.Downloads.MIME_TYPE, fileMimeType)
            values.put(MediaStore.Downloads.TITLE, fileName)

            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                parentDir + File.separator + childDir
            )


            this.inputStream().use { inputStream ->
                val contentResolver = context.contentResolver
                //在媒体库中创建此文件，得到代表他的 content uri
                contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                    //通过 uri 得到文件的输出流
                    contentResolver.openOutputStream(uri)?.use { outputStream ->
                        val buf = ByteArray(4096)
                        var len: Int
                        while (inputStream.read(buf).also { len = it } != -1) {
                            outputStream.write(buf, 0, len)
                        }
                        result = uri
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}



/**
 * Always returns a non-null string: the display name the provider reports. It returns an empty
 * string when the query gives no cursor, the value is null, the column is missing, the cursor is
 * empty or anything throws, since those cases either reach the elvis or throw inside runCatching.
 */
fun Uri.findFileName(context: Context) = runCatching {
    context.contentResolver.query(
        this,  //queryUri：内容URI
        arrayOf(OpenableColumns.DISPLAY_NAME),  //projection：需要返回的列名数组
        null,  //selection：限制返回结果的条件
        null,  //selectionArgs：条件中的参数
        null //sortOrder：返回结果的排序方式
    )?.use { cursor ->

        //获取文件名列的索引
        val nameColumnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        //移动到第一行
        cursor.moveToFirst()

        //从游标中获取文件名
        if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex)

    } ?: ""
}.getOrDefault("")


/**
 * Compresses the image behind this uri with Luban into CompressCache and returns a file uri for
 * the first result. If Luban yields nothing or anything throws, including a null stream turned
 * into an exception by the !!, the original uri comes back. get() works synchronously on the
 * calling thread.
 */
fun Uri.compress(context: Context) = runCatching {

    val compressList = Luban.with(context)
        .setTargetDir(context.compressCacheFolder.absolutePath)
        .load(object : InputStreamProvider {
            @Throws(FileNotFoundException::class)
            override fun open() = context.contentResolver.openInputStream(this@compress)!!

            override fun getPath(): String = this@compress.findAbsolutePath(context)
        }).get()

    if (compressList.isEmpty()) {
        this
    } else {
        val compressFile = compressList[0]
        val scheme = Uri.fromFile(compressFile).scheme
        if (ContentResolver.SCHEME_FILE == scheme ||
            ContentResolver.SCHEME_CONTENT == scheme
        ) {
            Uri.fromFile(compressFile)
        } else {
            this
        }
    }
}.getOrDefault(this)

/**
 * Returns a ViewModel scoped to the parent navigation graph of this destination, so every screen
 * inside the same nested graph receives the same instance; a destination without a parent route
 * falls back to the default owner in composition.
 */
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.viewModel(navController: NavHostController): T {
    val navGraphRoute = destination.parent?.route
    if (navGraphRoute == null) {
        return androidx.lifecycle.viewmodel.compose.viewModel()
    }
    // Keyed on this entry, so the back stack lookup runs once per entry rather than on every
    // recomposition; getBackStackEntry throws if the graph route is not on the back stack.
    val parentEntry = remember(this) {
        navController.getBackStackEntry(navGraphRoute)
    }
    return androidx.lifecycle.viewmodel.compose.viewModel(parentEntry)
}
