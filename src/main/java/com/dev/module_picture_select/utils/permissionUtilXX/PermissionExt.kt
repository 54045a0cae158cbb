/*
 * Lets a fragment or an activity ask PermissionX for a list of permissions and get one of two
 * callbacks: granted only when every permission was granted, denied otherwise.
 */
package com.dev.module_picture_select.utils.permissionUtilXX

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

fun Fragment.requestPermission(permissions: List<String>, denied: () -> Unit, granted: () -> Unit) {
    PermissionX.init(this).permissions(permissions)
        .request { allGranted, _, _ -> if (allGranted) granted() else denied() }
}

fun FragmentActivity.requestPermission(permissions: List<String>, denied: () -> Unit, granted: () -> Unit) {
    PermissionX.init(this).permissions(permissions)
        .request { allGranted, _, _ -> if (allGranted) granted() else denied() }
}
