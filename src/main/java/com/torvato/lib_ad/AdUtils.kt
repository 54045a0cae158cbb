package com.torvato.lib_ad

import android.app.Activity
import android.widget.FrameLayout

/**
 * Stand-in for the maker's ad library, which is not rebuilt here: a reward ad grants its reward
 * at once, and the information-flow ad shows nothing.
 */
class AdUtils private constructor() {

    /**
     * The reward runs at once, on the calling thread, before this returns.
     */
    fun loadRewardVideoAdPop(activity: Activity, onReward: () -> Unit) {
        onReward()
    }

    /**
     * The container is left as it is.
     */
    fun loadInformationFlowAd(activity: Activity, container: FrameLayout) {
    }

    fun destroyInformationFlowAd() {
    }

    companion object {
        /**
         * One instance for the whole process.
         */
        private val instance = AdUtils()

        @JvmStatic
        fun getInstance(): AdUtils = instance
    }
}
