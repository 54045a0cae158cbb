package com.dev.module_picture_select.utils.permissionUtilXX.data

import android.content.Context

/**
 * The time of the last denial of each permission request, by tag.
 */
object TimeDataSource {
    private const val NAME = "permission_denied_time"

    /**
     * 0 means this tag has never been recorded as denied.
     */
    fun getTime(context: Context, tag: String): Long =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(tag, 0L)

    fun updateTime(context: Context, tag: String) {
        // apply() writes to disk in the background. A getTime right after still sees the new value
        // in the same process.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(tag, System.currentTimeMillis()).apply()
    }
}
