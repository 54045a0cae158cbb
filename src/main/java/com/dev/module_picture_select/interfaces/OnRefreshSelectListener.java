package com.dev.module_picture_select.interfaces;

/** Type of MediaSelectDataUtils' listener list, which nothing fills or calls. */
public interface OnRefreshSelectListener {
}
