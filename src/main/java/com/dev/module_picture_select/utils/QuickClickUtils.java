/*
 * Debounces clicks with one static timestamp shared by both overloads and every caller, so a click
 * anywhere counts against the next one.
 */
package com.dev.module_picture_select.utils;

/**
 * 防止暴力点击的工具类
 */
public class QuickClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 300;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Every call resets lastClickTime, even when it reports a fast click. Three clicks 200 ms
        // apart give false, true, true.
        if ((curClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    public static boolean isFastClick(int time) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) <= time) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
