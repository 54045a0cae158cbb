/*
 * Parses JSON into the reified type T with Gson; any thrown error returns null.
 */
package com.dev.module_file_scan.ui.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.fromJson(): T? = try {
    Gson().fromJson(this, object : TypeToken<T>() {}.type)
} catch (_: Throwable) {
    null
}
