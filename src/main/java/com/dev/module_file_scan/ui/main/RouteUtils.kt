package com.dev.module_file_scan.ui.main

import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavHostController
import com.google.gson.Gson

object RouteUtils {
    /**
     * 跳转到指定Route的页面
     * @param destinationName 目标页面的Route
     * @param backStackRouteName 弹出的回退栈顶的页面Id
     * @param isLaunchSingleTop 是否启动到回退栈中的栈顶,默认为true
     * @param needToRestoreState 是否需要恢复之前的状态,默认为true
     */
    fun navTo(
        navCtrl: NavHostController,
        destinationName: String,
        args: Any? = null,
        backStackRouteName: String? = null,
        isLaunchSingleTop: Boolean = true,
        needToRestoreState: Boolean = true
    ) {
        // Route is the destination plus "/arg" when args is given, e.g. "module_file_scan/Edit/5"
        // for args 5; with no args the bare destination is used.
        navCtrl.navigate(
            destinationName + destinationName.let {
                if (args != null) {
                    "/" + when (args) {
                        is Parcelable, is List<*> -> {
                            // Parcelables and lists go as URI-encoded Gson JSON so slashes and
                            // other reserved characters cannot split the route; decode with
                            // fromJson.
                            Uri.encode(Gson().toJson(args))
                        }

                        else -> {
                            // Other values rely on toString, so they must not contain "/" or the
                            // route will not match.
                            args.toString()
                        }
                    }
                } else {
                    ""
                }
            }
        ) {
            if (backStackRouteName != null) {
                // Only pops when a target is named; otherwise the back stack is left as is.
                popUpTo(backStackRouteName) {
                    // Pop up to the given route and keep the state
                    // of the destinations popped off the back stack
                    saveState = true
                }
            }
            // Avoid multiple copies of the same destination when
            // re/selecting the same item
            launchSingleTop = isLaunchSingleTop
            // Restore state when re/selecting a previously selected item
            restoreState = needToRestoreState
        }
    }


}
