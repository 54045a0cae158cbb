/*
 * Lists the camera screen's user actions for the view model to handle: a shot, flash and edge
 * toggles, and single or multi mode.
 */
package com.dev.module_file_scan.ui.file_scan.action

sealed class CameraAction {
    data object TakeAPicture : CameraAction()

    /**
     * 手电筒功能
     */
    data object FlashMode : CameraAction()

    /**
     * 自动切边
     */
    data object AutoSideScrap : CameraAction()

    /**
     * 相机模式
     */
    data class CameraModel(
        val isSingle: Boolean,
    ) : CameraAction()


}
