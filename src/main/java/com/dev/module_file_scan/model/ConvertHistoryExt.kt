/*
 * Maps stored history entities to display models.
 */
package com.dev.module_file_scan.model

import com.dev.module_file_scan.db.ConvertHistoryEntity
import com.jtkj.common.utils.TimeUtils

fun ConvertHistoryEntity.toConvertHistory(): ConvertHistory {
    // Throws if id is null; selected always starts false.
    return ConvertHistory(id!!, filename, TimeUtils.getDisplayTime(timeMillis),false, destPath, destFormat)
}
