package com.torvato.lib_base.utils

import android.content.Context
import com.torvato.lib_base.BaseApplication

/** The app's small key-value store (the maker keeps it in MMKV; preferences here). */
object MmkvUtils {
    /**
     * A getter that looks the preferences up on each use. It works only after
     * BaseApplication.onCreate has set the application.
     */
    private val prefs
        get() = BaseApplication.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /**
     * apply writes to disk in the background; the new value can be read at once.
     */
    @JvmStatic
    fun save(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun save(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** The value saved under [key], or [def] when none of that type is. */
    inline fun <reified T> get(key: String, def: T): T = all()[key] as? T ?: def

    /**
     * Published so that the public inline get can call it once inlined into other modules. A value
     * of another type gives get's default, not an error.
     */
    @PublishedApi
    internal fun all(): Map<String, *> = prefs.all
}
