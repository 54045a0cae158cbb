package com.dev.module_picture_select.interfaces;

/** A tap on a list row: its position and data. */
public interface OnListItemListener<T> {
    void onItemClick(int position, T data);
}
