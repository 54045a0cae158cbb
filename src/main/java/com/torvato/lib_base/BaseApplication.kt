package com.torvato.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.dev.module_image_processing.utils.GetKeyUtils

/**
 * The app's Application; modules without a context of their own reach it through
 * [getApplication].
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        // utilcodex starts itself from a provider of its own manifest, which this build does not
        // merge; the picker first reaches it (StringUtils) on a worker thread, where it cannot.
        Utils.init(this)
        // The TextIn keys are fetched once at start, before any image tool sends a request.
        GetKeyUtils.initConfigData()
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
