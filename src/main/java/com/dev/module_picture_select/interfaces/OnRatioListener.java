package com.dev.module_picture_select.interfaces;

/** The ratio dialog's answer. */
public interface OnRatioListener {
    void onRatio(int ratio);
}
