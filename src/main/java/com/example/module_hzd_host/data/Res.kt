/*
 * Holds two top-level mutable lists of Int mipmap image IDs, created once when the file's class
 * loads and shared by every reader. Nothing here changes them, but any caller can add, remove or
 * reorder entries, and all other readers then see that change.
 */
package com.example.module_hzd_host.data

import com.example.module_hzd_host.R

/**
 * Thirty-nine IDs, at indexes 0 to 38 in the listed order.
 */
val wallpaperlist = mutableListOf<Int>(
    R.mipmap.a_img_bz_1,
    R.mipmap.a_img_bz_2,
    R.mipmap.a_img_bz_3,
    R.mipmap.a_img_bz_4,
    R.mipmap.a_img_bz_5,
    R.mipmap.a_img_bz_6,
    R.mipmap.a_img_bz_7,
    R.mipmap.a_img_bz_8,
    R.mipmap.a_img_bz_9,
    R.mipmap.a_img_bz_10,
    R.mipmap.a_img_bz_11,
    R.mipmap.a_img_bz_12,
    R.mipmap.a_img_bz_13,
    R.mipmap.a_img_bz_14,
    R.mipmap.a_img_bz_15,
    R.mipmap.a_img_bz_16,
    R.mipmap.a_img_bz_17,
    R.mipmap.a_img_bz_18,
    R.mipmap.a_img_bz_19,

    R.mipmap.a_img_bz_21,
    R.mipmap.a_img_bz_22,
    R.mipmap.a_img_bz_23,
    R.mipmap.a_img_bz_24,
    R.mipmap.a_img_bz_25,
    R.mipmap.a_img_bz_26,
    R.mipmap.a_img_bz_27,
    R.mipmap.a_img_bz_28,
    R.mipmap.a_img_bz_29,
    R.mipmap.a_img_bz_30,
    R.mipmap.a_img_bz_31,
    R.mipmap.a_img_bz_32,
    R.mipmap.a_img_bz_33,
    R.mipmap.a_img_bz_34,
    R.mipmap.a_img_bz_35,
    R.mipmap.a_img_bz_36,
    R.mipmap.a_img_bz_37,
    R.mipmap.a_img_bz_38,
    R.mipmap.a_img_bz_39,
    R.mipmap.a_img_bz_41,
)
/**
 * Twelve IDs, at indexes 0 to 11.
 */
val nanlist = mutableListOf<Int>(
    R.mipmap.a_img_bz_42,
    R.mipmap.a_img_bz_43,
    R.mipmap.a_img_bz_44,
    R.mipmap.a_img_bz_45,
    R.mipmap.a_img_bz_46,
    R.mipmap.a_img_bz_47,
    R.mipmap.a_img_bz_48,
    R.mipmap.a_img_bz_49,
    R.mipmap.a_img_bz_50,
    R.mipmap.a_img_bz_51,
    R.mipmap.a_img_bz_52,
    R.mipmap.a_img_bz_53,
)
