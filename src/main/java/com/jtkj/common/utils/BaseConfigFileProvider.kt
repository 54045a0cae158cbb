package com.jtkj.common.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** The app's file provider (authority `<package>.fileProvider`, paths in `xml/provider_paths`). */
class BaseConfigFileProvider : FileProvider() {
    /**
     * The authority must be the one declared for this provider. Otherwise FileProvider throws
     * IllegalArgumentException, as it does for a file outside its paths.
     */
    companion object {
        // Not @JvmStatic: the static one it hands on to has the same JVM signature.
        fun getUriForFile(context: Context, authority: String, file: File): Uri =
            FileProvider.getUriForFile(context, authority, file)
    }
}
