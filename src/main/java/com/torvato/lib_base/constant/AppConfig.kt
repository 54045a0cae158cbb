package com.torvato.lib_base.constant

/** The app's build constants, as the maker's base library hands them to the modules. */
object AppConfig {
    /** The application id (the manifest package); the key server keys its answer on it. */
    const val APPLICATION_ID = "com.example.module_hzd_host"

    /** Debug switch of the ad test build; the modules only log when it is on. */
    const val DEBUG_AD_TEST = false

    /** The app's name, the folder under Download that saved files go to. */
    const val APP_NAME = "门票"
}
