package com.dev.module_picture_select.interfaces;

/**
 * The picker's result callback. One method only: Kotlin callers pass it as a lambda.
 */
public interface OnSelectResultListener<T> {
    void onResult(T t);
}
