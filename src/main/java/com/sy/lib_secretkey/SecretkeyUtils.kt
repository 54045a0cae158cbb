package com.sy.lib_secretkey

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The maker's secret-key list: named values the app keeps, read back as a flow. */
object SecretkeyUtils {
    /**
     * Null until initSecretKeyList runs; reads made before that give the default.
     */
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun initSecretKeyList(application: Application) {
        prefs = application.getSharedPreferences("secret_key_list", Context.MODE_PRIVATE)
    }

    /** The value stored under [key], or [default] when there is none (or the list is not loaded). */
    @JvmStatic
    fun getSecretValueByKey(key: String, default: String): Flow<String> = flow {
        // Read when the flow is collected, not when it is made. Each collection reads again.
        emit(prefs?.getString(key, default) ?: default)
    }
}
