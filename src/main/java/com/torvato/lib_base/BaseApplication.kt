package com.torvato.lib_base

import android.app.Application
import com.dev.module_image_processing.utils.GetKeyUtils

/**
 * The app's Application; modules without a context of their own reach it through
 * [getApplication].
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        // The TextIn keys are fetched once at start, before any image tool sends a request.
        GetKeyUtils.initConfigData()
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
