/*
 * Each array lists the objects of one sealed class in a fixed order, and positional iteration or
 * indexing follows that order.
 */
package com.dev.module_file_scan.utils

/**
 * Holds all eight ScanIcons objects in their declaration order, so index 0 is GraphicScan.
 */
val scanIconsArray = arrayOf(
    ScanIcons.GraphicScan,
    ScanIcons.ExcelScan,
    ScanIcons.DocScan,
    ScanIcons.OnlineTranslation,
    ScanIcons.BankCardScan,
    ScanIcons.HouseholdRegisterScan,
    ScanIcons.IdentityCardScan,
    ScanIcons.UniversalScan
)

/**
 * Holds all six OcrScanIcons objects, in declaration order.
 */
val ocrScanIconsArray = arrayOf(
    OcrScanIcons.DocScan,
    OcrScanIcons.GraphicScan,
    OcrScanIcons.PictureScan,
    OcrScanIcons.TranslateScan,
    OcrScanIcons.ExcelScan,
    OcrScanIcons.UniversalScan,
)

val pictureIconsArray = arrayOf(
    PictureTools.EraseHandwriting,
    PictureTools.RemoveWatermark,
    PictureTools.PSDetection,
    PictureTools.ScreenStriping
)

val translateIconsArray = arrayOf(
    TranslateTools.PhotoTranslation,
    TranslateTools.TextTranslation,
    TranslateTools.OnlineTranslation,
    TranslateTools.VoiceTranslator
)
