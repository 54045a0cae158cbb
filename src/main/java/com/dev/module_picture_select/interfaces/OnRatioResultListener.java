package com.dev.module_picture_select.interfaces;

import com.dev.module_picture_select.entity.SelectMediaEntity;

import java.util.List;

/**
 * A result listener that also wants the ratio picked in the ratio dialog; the picker tells it
 * apart from a plain result listener with instanceof.
 */
public interface OnRatioResultListener extends OnSelectResultListener<List<SelectMediaEntity>> {
    void onRatioResult(int ratio, List<SelectMediaEntity> list);
}
