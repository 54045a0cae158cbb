/*
 * Gates a caller's action behind Android runtime permissions: when every requested permission is
 * already held, the action runs at once. Otherwise a coroutine on the caller's lifecycle scope
 * decides whether to ask again or to send the user to the system settings. That decision compares
 * the last denial time stored in TimeDataSource under a tag with a cool-down interval, so all
 * calls that use the same tag share one cool-down. Asking goes through a PermissionCase preview
 * dialog and then PermissionX, or through the requestPermission extension. Any denial records a
 * new time under the tag and shows a toast.
 */
package com.dev.module_picture_select.utils.permissionUtilXX

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_picture_select.utils.permissionUtilXX.data.PermissionCase
import com.dev.module_picture_select.utils.permissionUtilXX.data.TimeDataSource
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

object AllowPermissionUseCase {
    /**
     * Default key for stored denial times. Every call that keeps this default shares one
     * cool-down, so a denied camera request also delays a later location prompt.
     */
    private const val AllowPermissionTag = "AllowPermissionTag"
    /**
     * Default toast text shown by deniedBlock after a denial.
     */
    private const val defaultMessage = "请先申请必要权限!"

    /**
     * The permissions are checked all-or-nothing. If all are held, allow runs synchronously on the
     * caller's thread; otherwise the rest happens later in a coroutine. The scope comes from
     * viewLifecycleOwner, so the fragment's view must exist when this is called, and
     * requireContext throws if the fragment is detached.
     */
    @JvmStatic
    operator fun invoke(
        context: Fragment,
        permissions: List<String>,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context.requireContext(), permissions)) allow()
        else context.viewLifecycleOwner.lifecycleScope.launch {
            // Inside the cool-down the user is not prompted; a dialog pointing to the app settings
            // page is shown instead.
            if (checkIsShowApplyPermission(context.requireContext(), tag))
                // The denial path records the time before showing the toast; on grant, allow is
                // handed over unchanged.
                context.requestPermission(
                    permissions,
                    denied = { deniedBlock(context.requireContext(), tag, message) },
                    granted = allow
                )
            else toPermissionSetting(context.requireContext())
        }
    }

    /**
     * Same flow as the Fragment overload, with the coroutine tied to the activity's lifecycle.
     */
    @JvmStatic
    operator fun invoke(
        context: FragmentActivity,
        permissions: List<String>,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context, permissions)) allow()
        else context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag))
                context.requestPermission(
                    permissions,
                    denied = { deniedBlock(context, tag, message) },
                    granted = allow
                )
            else toPermissionSetting(context)
        }
    }

    /*ManageExternalStorage*/
    @JvmStatic
    operator fun invoke(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        // On Android 11 and later, all-files access is a special access queried through
        // Environment.isExternalStorageManager rather than checkSelfPermission; earlier versions
        // test WRITE_EXTERNAL_STORAGE instead. The returns keep the request path from also running
        // once allow has fired.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                allow.invoke()
                return
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                allow.invoke()
                return
            }
        }
        // When throttled on Android 11 and later, the settings dialog's positive button retries
        // allowManageExternalStorage instead of opening the app details page. Below Android 11,
        // toSetting is null, so that button falls back to the app details page.
        context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag)) allowManageExternalStorage(
                context,
                tag,
                message,
                allow
            )
            else toPermissionSetting(
                context,
                toSetting = if (SDK_INT >= Build.VERSION_CODES.R) {
                    { allowManageExternalStorage(context, tag, message, allow) }
                } else null
            )

        }
    }

    private fun allowManageExternalStorage(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (SDK_INT >= Build.VERSION_CODES.R) {
            // Without preview content for MANAGE_EXTERNAL_STORAGE, no request is made and neither
            // allow nor deniedBlock runs. With content, PermissionX shows
            // ManageExternalPreviewDialog built from it as the explanation step.
            PermissionCase.getPreviewDialogContent(MANAGE_EXTERNAL_STORAGE)?.let {
                PermissionX.init(context)
                    .permissions(listOf(MANAGE_EXTERNAL_STORAGE))
                    /**
                     * 在此实现对权限申请的解释，这里直接弹出自定义的解释对话框
                     */
                    .onExplainRequestReason { scope, _ ->
                        scope.showRequestReasonDialog(
                            ManageExternalPreviewDialog(
                                context,
                                it
                            )
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) allow.invoke() else deniedBlock(context, tag, message)
                    }
            }
        } else PermissionCase.showPreviewDialog(context, WRITE_EXTERNAL_STORAGE) {
            // The boolean is the user's answer in the preview dialog. Declining there counts as a
            // denial and starts the cool-down just as a refused system prompt does.
            if (it) PermissionX.init(context).permissions(listOf(WRITE_EXTERNAL_STORAGE))
                .request { allGranted, _, _ ->
                    if (allGranted) allow.invoke() else deniedBlock(context, tag, message)
                }
            else deniedBlock(context, tag, message)
        }
    }

    /**
     * On Android 13 and later this requests images, video and audio together; earlier versions
     * request write and read external storage. The permissions must all be granted.
     */
    @JvmStatic
    fun useGallery(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestGalleryWithPreviewDialog(
            listOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO),
            context,
            tag,
            message,
            allow
        ) else requestGalleryWithPreviewDialog(
            listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            context,
            tag,
            message,
            allow
        )
    }

    /**
     * Unlike the Fragment overload, this leaves out READ_MEDIA_AUDIO on Android 13 and later. The
     * two overloads can therefore reach different results for the same app state.
     */
    @JvmStatic
    fun useGallery(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestGalleryWithPreviewDialog(
            listOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO),
            context,
            tag,
            message,
            allow
        ) else requestGalleryWithPreviewDialog(
            listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            context,
            tag,
            message,
            allow
        )
    }

    /**
     * The preview dialog is keyed on one representative permission, READ_MEDIA_IMAGES or
     * WRITE_EXTERNAL_STORAGE, even though the whole list goes into a single PermissionX request.
     * That request counts as granted only if allGranted is true.
     */
    private fun requestGalleryWithPreviewDialog(
        permissions: List<String>,
        context: Fragment,
        tag: String,
        message: String,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context.requireContext(), permissions)) allow()
        else context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context.requireContext(), tag)) PermissionCase.showPreviewDialog(
                context.requireContext(),
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE
            ) {
                // Declining the preview dialog skips the system prompt entirely and goes straight
                // to deniedBlock.
                if (it) PermissionX.init(context).permissions(permissions)
                    .request { allGranted, _, _ -> if (allGranted) allow.invoke() else deniedBlock(context.requireContext(), tag, message) }
                else deniedBlock(context.requireContext(), tag, message)
            } else toPermissionSetting(context.requireContext())
        }
    }

    /**
     * Activity counterpart of the gallery flow, using the same preview key and the same
     * all-granted rule.
     */
    private fun requestGalleryWithPreviewDialog(
        permissions: List<String>,
        context: FragmentActivity,
        tag: String,
        message: String,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context, permissions)) allow()
        else context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag)) PermissionCase.showPreviewDialog(
                context,
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE
            ) {
                if (it) PermissionX.init(context).permissions(permissions)
                    .request { allGranted, _, _ -> if (allGranted) allow.invoke() else deniedBlock(context, tag, message) }
                else deniedBlock(context, tag, message)
            } else toPermissionSetting(context)
        }
    }

    /**
     * Camera wrapper around the single-permission preview flow.
     */
    @JvmStatic
    fun useCamera(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, CAMERA, tag, message, allow)
    }

    @JvmStatic
    fun useCamera(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, CAMERA, tag, message, allow)
    }

    /**
     * Single-permission flow: check the permission, then the cool-down, then the preview dialog,
     * then the PermissionX request. It uses the fragment's own lifecycleScope, not the view's, so
     * the coroutine lasts until the fragment is destroyed.
     */
    @JvmStatic
    fun requestWithPreviewDialog(
        context: Fragment,
        permission: String,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context.requireContext(), listOf(permission))) allow()
        else context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context.requireContext(), tag))
                PermissionCase.showPreviewDialog(context.requireContext(), permission) {
                    if (it) PermissionX.init(context).permissions(listOf(permission))
                        .request { allGranted, _, _ -> if (allGranted) allow.invoke() else deniedBlock(context.requireContext(), tag, message) }
                    else deniedBlock(context.requireContext(), tag, message)
                }
            else toPermissionSetting(context.requireContext())
        }
    }

    /**
     * Activity version of the single-permission flow, with the same ordering of checks.
     */
    @JvmStatic
    fun requestWithPreviewDialog(
        context: FragmentActivity,
        permission: String,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context, listOf(permission))) allow()
        else context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag))
                PermissionCase.showPreviewDialog(context, permission) {
                    if (it) PermissionX.init(context).permissions(listOf(permission))
                        .request { allGranted, _, _ -> if (allGranted) allow.invoke() else deniedBlock(context, tag, message) }
                    else deniedBlock(context, tag, message)
                }
            else toPermissionSetting(context)
        }
    }

    /**
     * Picks one permission by API level: READ_MEDIA_IMAGES on Android 13 and later,
     * WRITE_EXTERNAL_STORAGE below.
     */
    @JvmStatic
    fun useGalleryImages(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(
            context,
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,
            tag,
            message,
            allow
        )
    }

    @JvmStatic
    fun useGalleryImages(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(
            context,
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,
            tag,
            message,
            allow
        )
    }

    /**
     * Fine-location wrapper; only ACCESS_FINE_LOCATION is requested.
     */
    @JvmStatic
    fun useLocation(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, ACCESS_FINE_LOCATION, tag, message, allow)
    }

    @JvmStatic
    fun useLocation(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, ACCESS_FINE_LOCATION, tag, message, allow)
    }

    /**
     * Requests the permissions one after another, each through its own preview dialog. If the
     * whole list is already held, which includes an empty list, allow runs without touching
     * permissions[0].
     */
    @JvmStatic
    fun requestWithPreviewDialogMulti(
        context: Fragment,
        permissions: List<String>,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context.requireContext(), permissions)) allow()
        else {
            // i is the index of the permission currently being requested.
            var i = 0
            // Declared as a nullable var so the lambda can refer to itself. It is assigned before
            // any request can call it, so the !! finds a value.
            var allowBlock: (() -> Unit)? = null
            allowBlock = { i++;if (i < permissions.size) requestWithPreviewDialog(context, permissions[i], tag, message, allowBlock!!) else allow() }
            // Worked example with [A, B, C]: A is requested, and its grant sets i to 1 and
            // requests B; B's grant sets i to 2 and requests C; C's grant sets i to 3 and calls
            // allow. A permission that is already held calls allowBlock at once and moves to the
            // next. A denial ends the chain, so later permissions are never asked for and allow
            // does not run.
            requestWithPreviewDialog(context, permissions[i], tag, message, allowBlock)
        }
    }

    /**
     * Activity version of the chained multi-permission request.
     */
    @JvmStatic
    fun requestWithPreviewDialogMulti(
        context: FragmentActivity,
        permissions: List<String>,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context, permissions)) allow()
        else {
            var i = 0
            var allowBlock: (() -> Unit)? = null
            allowBlock = { i++;if (i < permissions.size) requestWithPreviewDialog(context, permissions[i], tag, message, allowBlock!!) else allow() }
            requestWithPreviewDialog(context, permissions[i], tag, message, allowBlock)
        }
    }

    /**
     * The time is saved first, so the next request under this tag falls inside the cool-down.
     */
    private fun deniedBlock(
        context: Context,
        tag: String,
        message: String
    ) {
        //记录本次拒绝时间并提示用户
        saveCurrentPermissionApplyTime(context, tag)
        ToastUtils.showLong(message)
    }

    /**
     * With the default empty msg, the message reads without any permission name. A non-null
     * toSetting replaces the jump to app details. Because invoke returns Unit, the elvis only runs
     * jumpPermissionSetting when toSetting is null. The dialog cannot be cancelled, so the user
     * must press one of the buttons.
     */
    private fun toPermissionSetting(
        context: Context,
        msg: String = "",
        toSetting: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("请在设置-应用-权限管理中打开${msg}，否则无法正常使用该功能。")
            .setPositiveButton("去设置") { _, _ -> toSetting?.invoke() ?: jumpPermissionSetting(context) }
            .setNegativeButton("知道了") { dialog, _ -> dialog.dismiss() }
            .setCancelable(false).create().show()
    }

    /**
     * 跳转到当前APP对应的权限页面 原生
     */
    private fun jumpPermissionSetting(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * 校验权限是否全部拥有权限
     */
    private fun checkAllowPermission(context: Context, list: List<String>): Boolean {
        // Stops at the first permission that is not granted. An empty list returns true.
        list.forEach {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    /**
     * 是否弹出权限申请
     */
    private suspend fun checkIsShowApplyPermission(context: Context, tag: String): Boolean {
        // Denial time previously written by saveCurrentPermissionApplyTime under the same tag.
        val lastDeniedTime = TimeDataSource.getTime(context, tag)
        val currentTime = System.currentTimeMillis()
        // In debug builds this is 1 × 60 × 1000 = 60,000 ms, one minute. In release builds it is
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, which fits in an Int.
        val interval = (if (AppUtils.isAppDebug()) 1 else 24 * 60) * 60 * 1000
        // The check is strict: prompting is allowed only once more than the interval has passed.
        // apply logs the values and returns the Boolean unchanged.
        return (currentTime - lastDeniedTime > interval).apply {
            LogUtils.d(
                "最后拒绝时间:$lastDeniedTime",
                "当前:$currentTime",
                "当前间隔:$interval",
                "是否申请权限：$this"
            )
        }
    }

    /**
     * 保存当前权限被拒绝的时间
     */
    private fun saveCurrentPermissionApplyTime(context: Context, tag: String) {
        // The stored value is what checkIsShowApplyPermission later reads as the last denial time
        // for this tag.
        TimeDataSource.updateTime(context, tag)
    }
}
