package com.ijj.tookit.file

import com.torvato.lib_base.BaseApplication
import java.io.File
import java.io.InputStream

/** The app's own folder for the files it writes (the app's external files folder). */
class IFileUtils private constructor() {

    fun getAppDir(): String {
        val app = BaseApplication.getApplication()
        // Falls back to internal files when external storage is unavailable. mkdirs ensures the
        // folder exists.
        return (app.getExternalFilesDir(null) ?: app.filesDir).also { it.mkdirs() }.absolutePath
    }

    /** Writes [input] to [name] in the app folder and returns the file's path. */
    fun saveFile(name: String, input: InputStream): String {
        val file = File(getAppDir(), name)
        // Overwrites any file with the same name. use closes both streams even when the copy
        // fails.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }

    companion object {
        private val instance = IFileUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
