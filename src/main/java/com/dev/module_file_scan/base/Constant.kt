/*
 * Holds the static tile catalogs that the scan module's screens render. Each catalog is a list of
 * Feature values that pair an icon resource, a title, a VIP flag and a click action taking a
 * Context and a NavHostController. The actions follow one of three paths. Camera tiles ask for
 * camera permission through AllowPermissionUseCase.useCamera, and its callback either starts a
 * TakePhotoActivity mode or navigates to the camera route. Conversion tiles call
 * navigateToConvertDescScreen with a source format, a target format and a key, while image-tool
 * tiles navigate to a Screen route from the image-processing module. Some tiles have empty actions
 * and do nothing when invoked, and the only shared state touched here is the "sourceRoute" value
 * saved just before the camera route opens.
 */
package com.dev.module_file_scan.base

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.dev.module_file_scan.R
import com.dev.module_file_scan.tradition.ui.activity.TakePhotoActivity
import com.dev.module_file_scan.ui.file_convert.navigateToConvertDescScreen
import com.dev.module_file_scan.ui.home.Feature
import com.dev.module_image_processing.Screen
import com.torvato.lib_base.utils.MmkvUtils
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase

//api key
var Tian_Api_Key = ""

// QQ微信pkgname
const val PKG_NAME_QQ = "com.tencent.mobileqq"
/**
 * Both package names are compile-time constants, so they are inlined wherever they are referenced
 * and may appear in annotation arguments or when branches. QQ's name sits on the line above. They
 * are Android application IDs, the form that PackageManager lookups and Intent.setPackage take.
 */
const val PKG_NAME_WECHAT = "com.tencent.mm"

/**
 * Eight home-screen tiles. Every camera tile casts the context to FragmentActivity while building
 * the useCamera arguments, so invoking one with a plain Context, such as an application context,
 * throws ClassCastException before any permission prompt can appear. The "在线翻译" and "拍照测高" tiles
 * have empty actions. The conversion entries reuse the keys from convertFeatures, for example
 * "fp_pic_pdf" for Image to PDF. The "通用扫描" tile starts the same startRecoStuff mode that
 * documentsScanFeatures uses for both its "拍照识物" and "通用扫描" tiles.
 */
val homeFeatures = listOf(
    Feature(
        cover = R.mipmap.module_scan_ic1,
        title = "图文扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            { TakePhotoActivity.startRecoPicText(context) })

    },
    Feature(
        cover = R.mipmap.module_scan_ic2,
        title = "表格扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            { TakePhotoActivity.startRecoPicTable(context) })
    },
    Feature(
        cover = R.mipmap.module_scan_ic3,
        title = "文档扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            {
                // Must stay "Home" here and differ from the "Documents" value documentsScanFeatures
                // writes, since both entries open the same camera route and only this stored value
                // distinguishes them.
                MmkvUtils.save("sourceRoute", "Home")
                // The camera route is shared with the document-scan entry in documentsScanFeatures;
                // the "sourceRoute" value saved just before it is what tells the two launches apart,
                // so it must be written before navigate runs.
                navHostController.navigate("module_file_scan/CAMERA/HOME")
            })
    },
    Feature(
        cover = R.mipmap.module_scan_ic4,
        title = "在线翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->

            },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic15,
        title = "拍照测高",
        isVip = false
    ) { context: Context, navHostController: NavHostController -> },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic16,
        title = "PDF转图片",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "Image", "fp_pdf_pic")
    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic17,
        title = "图片转PDF",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "Image", "PDF", "fp_pic_pdf")
    },
    Feature(
        cover = R.mipmap.module_scan_ic8,
        title = "通用扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            { TakePhotoActivity.startRecoStuff(context) })

    });

/**
 * Every entry here has an empty click lambda, so tapping any tile has no effect. The icons and
 * titles are the same ones used in documentsTranslateFeatures.
 */
val translateFeatures = listOf(
    Feature(
        cover = R.mipmap.module_scan_ocr_ic11,
        title = "拍照翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController -> },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic12,
        title = "文本翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController -> },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic13,
        title = "在线翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController -> },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic14,
        title = "语音翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController -> }
)

/**
 * The same four image tools as documentsToolFeatures, each icon with its own title and screen.
 * Only the first entry sets isVip to true, while documentsToolFeatures reaches the same four
 * screens with isVip false.
 */
val imageToolFeatures = listOf(
    Feature(
        cover = R.mipmap.module_scan_ocr_ic7,
        title = "擦除手写",
        isVip = true
    ) { _, navHostController -> navHostController.navigate(Screen.HandwrittenErase.route) },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic8,
        title = "去除水印",
        isVip = false
    ) { _, navHostController -> navHostController.navigate(Screen.WatermarkRemove.route) },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic9,
        title = "PS检测",
        isVip = false
    ) { _, navHostController -> navHostController.navigate(Screen.ManipulationDetection.route) },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic10,
        title = "除屏幕纹",
        isVip = false
    ) { _, navHostController ->
        navHostController.navigate(Screen.MoireRemove.route)
    },
)

/**
 * Titles are empty strings, so any label has to come from the icon image. The last argument to
 * navigateToConvertDescScreen is the per-conversion key, for example "fp_pdf_word" for PDF to
 * Word, and the same key is reused wherever the same conversion appears in homeFeatures or
 * hotToolFeatures.
 */
val convertFeatures = listOf(
    Feature(
        R.mipmap.module_file_scan_new_btn_pdfzword,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "Word", "fp_pdf_word")
    },

    Feature(
        R.mipmap.module_file_scan_new_btn_pdfzexcel,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "Excel", "fp_pdf_excel")
    },

    Feature(
        R.mipmap.module_file_scan_new_btn_pdfzppt,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "PPT", "fp_pdf_ppt")
    },

    Feature(
        R.mipmap.module_file_scan_new_btn_pdfztp,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "Image", "fp_pdf_pic")
    },
    Feature(
        R.mipmap.module_file_scan_new_btn_tpzword,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "Image", "Word", "fp_pic_word")
    },
    Feature(
        R.mipmap.module_file_scan_new_btn_tpzpdf,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "Image", "PDF", "fp_pic_pdf")
    },
    Feature(
        R.mipmap.module_file_scan_new_btn_wordztp,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "Word", "Image", "fp_word_pic")
    },
    Feature(
        R.mipmap.module_file_scan_new_btn_excelzpdf,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "Excel", "PDF", "fp_excel_pdf")
    },
    Feature(
        R.mipmap.module_file_scan_new_btn_wordzpdf,
        "", false
    ) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "Word", "PDF", "fp_word_pdf")
    },
)

// 底部feature数据（5个）
val documentsScanFeatures = listOf(
    Feature(
        cover = R.mipmap.module_scan_ocr_ic1,
        title = "文档扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        //文档扫描
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            {
                // Writes "Documents" where the homeFeatures document-scan tile writes "Home", and
                // both tiles then open the identical camera route. The write happens only when
                // useCamera runs this callback. A launch that never reaches the callback therefore
                // leaves whatever value an earlier launch stored.
                MmkvUtils.save("sourceRoute", "Documents")
                // The path literal ends in HOME even for this Documents launch, so the route
                // itself cannot tell the two entries apart; only the stored sourceRoute value
                // differs. The string must exactly match a route registered in the NavHost's
                // graph, or NavController.navigate throws IllegalArgumentException. The same
                // literal is repeated in homeFeatures, so any change to the route has to be made
                // in both places.
                navHostController.navigate("module_file_scan/CAMERA/HOME")
            })
    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic2,
        title = "图文扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            { TakePhotoActivity.startRecoPicText(context) })

    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic3,
        title = "拍照识物",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            { TakePhotoActivity.startRecoStuff(context) })

    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic5,
        title = "表格扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            { TakePhotoActivity.startRecoPicTable(context) })
    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic6,
        title = "通用扫描",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        AllowPermissionUseCase.useCamera(
            context as FragmentActivity,
            "相机权限",
            "请打开必要权限",
            { TakePhotoActivity.startRecoStuff(context) })
    }
)

// 工具feature数据（4个）
val documentsToolFeatures = listOf(
    Feature(
        cover = R.mipmap.module_scan_ocr_ic7,
        title = "擦除手写",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        navHostController.navigate(Screen.HandwrittenErase.route)
    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic8,
        title = "去除水印",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        navHostController.navigate(Screen.WatermarkRemove.route)
    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic9,
        title = "PS检测",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        //PS检测
        navHostController.navigate(Screen.ManipulationDetection.route)
    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic10,
        title = "除屏幕纹",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->
        navHostController.navigate(Screen.MoireRemove.route)
    }

)

// 翻译feature数据（4个）
val documentsTranslateFeatures = listOf(
    Feature(
        cover = R.mipmap.module_scan_ocr_ic11,
        title = "拍照翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController ->

    },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic12,
        title = "文本翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController -> },
    Feature(
        cover = R.mipmap.module_scan_ocr_ic13,
        title = "在线翻译",
        isVip = false
    ) { context: Context, navHostController: NavHostController -> },
    Feature(cover = R.mipmap.module_scan_ocr_ic14, title = "语音翻译", isVip = false) { context: Context, navHostController: NavHostController -> }
)

/**
 * Passes iconRes, title and isVip positionally in that order, so reordering Feature's constructor
 * parameters would silently swap these values. Each key matches the one used for the same
 * conversion in convertFeatures.
 */
val hotToolFeatures = listOf(
    Feature(R.mipmap.module_tool_wdzh_1, "PDF转图片", false) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "Image", "fp_pdf_pic")
    },
    Feature(R.mipmap.module_tool_wdzh_2, "PDF转Excel", false) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "Excel", "fp_pdf_excel")
    },
    Feature(R.mipmap.module_tool_wdzh_3, "PDF转Word", false) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "Word", "fp_pdf_word")
    },
    Feature(R.mipmap.module_tool_wdzh_4, "PDF转PPT", false) { context: Context, navHostController: NavHostController ->
        navigateToConvertDescScreen(navHostController, "PDF", "PPT", "fp_pdf_ppt")
    },
)
