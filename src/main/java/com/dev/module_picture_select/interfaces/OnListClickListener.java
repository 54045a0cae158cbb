package com.dev.module_picture_select.interfaces;

/** Click listener type of MyBaseSingleRVAdapter; nothing in the module calls it. */
public interface OnListClickListener<T> {
}
