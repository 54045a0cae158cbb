package com.torvato.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.dev.module_image_processing.utils.GetKeyUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_matters`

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
        // ARouter finds its generated route classes by scanning the APK's dex files, and where
        // there are none (Robolectric) it finds nothing: the route groups are handed to it here,
        // before init looks up its own interceptor service among them.
        for (root in listOf<IRouteRoot>(`ARouter$$Root$$arouterapi`(), `ARouter$$Root$$module_matters`())) {
            HashMap<String, Class<out IRouteGroup>>().also(root::loadInto)
                .forEach { (group, type) -> LogisticsCenter.addRouteGroupDynamic(group, type.newInstance()) }
        }
        ARouter.init(this)
        // The TextIn keys are fetched once at start, before any image tool sends a request.
        GetKeyUtils.initConfigData()
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
