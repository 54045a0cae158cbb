package com.jtkj.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The maker's date texts: file-name stamps and the times shown in lists. */
object TimeUtils {
    /** Now, to the second, for file names (e.g. 20240131153045). */
    @JvmStatic
    fun currentDateString(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())

    /** [timeMillis] as shown in a list (e.g. 2024-01-31 15:30). */
    @JvmStatic
    fun getDisplayTime(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timeMillis))
}
