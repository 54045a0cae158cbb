/*
 * Recognition mode codes; WHAT holds the current mode, defaulting to text.
 */
package com.dev.module_file_scan.base

object WhatReco {
    const val RECO_PIC_TEXT = 1  //识别图片文字

    const val RECO_PIC_TABLE = 2 //识别图片表格
    const val RECO_PIC_STUFF = 3 //识别图片特定物件

    var WHAT = RECO_PIC_TEXT


}
