package com.torvato.lib_base

import android.app.Application

/**
 * The app's Application; modules without a context of their own reach it through
 * [getApplication].
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
