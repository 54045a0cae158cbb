/*
 * Holds the parameter key names used for routing extras, plus static login and VIP-opening route
 * entry points, overloaded to take an int source or function type.
 */
package com.dev.module_file_scan.utils;

/**
 * Description: 路由类
 */
public class RouteUtils {


    public static final String PARAMETER_NEED_TO_VIP = "type";
    public static final String PARAMETER_FROM = "PARAMETER_FROM";//功能来源
    public static final String PARAMETER_FUN_TYPE = "PARAMETER_FUN_TYPE"; //功能类别


    public static void routeToLogin() {

    }

    public static void routeToLogin(int funcType) {
    }

    public static void routeToOpenVip() {
    }

    public static void routeToOpenVip(int fromType) {
    }

    public static void routeLoginToOpenVip(int fromType) {
    }

}
