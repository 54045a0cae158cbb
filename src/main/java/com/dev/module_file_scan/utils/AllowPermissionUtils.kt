/*
 * Builds permission lists once, picking entries by SDK level; the camera list extends the storage
 * list.
 */
package com.dev.module_file_scan.utils

import android.Manifest
import android.os.Build

object AllowPermissionUtils {
    /**
     * From API 33 only image media is requested; below it, read and write external storage.
     */
    @JvmStatic
    val permissionsList:List<String> = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
        mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
    }else{
        mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Copies the storage list before adding CAMERA, leaving permissionsList unchanged.
     */
    @JvmStatic
    val permissionsListCamera:List<String> = permissionsList.toMutableList().apply {
        add(Manifest.permission.CAMERA)
    }

    /**
     * Holds one element: a String from API 30, else a nested two-string list, hence the Any type.
     */
    @JvmStatic
    val permissionsListALL:MutableList<Any> =  mutableListOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.MANAGE_EXTERNAL_STORAGE//11及11以上，读写文件需要用到 Manifest.permission.MANAGE_EXTERNAL_STORAGE; 而11以下的系统版本则不需要它，所以用 if ... else ...来进行区分。
        else mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),

        )
}
