package com.dev.module_file_scan.bean

/**
 * 带批注的 VO 对象类
 * @param description 物品描述
 * @param baike_url 百科链接
 * @param image_url 百科图片链接
 */
data class BaikeInfo(
    val baike_url: String,
    val description: String,
    val image_url: String
)
