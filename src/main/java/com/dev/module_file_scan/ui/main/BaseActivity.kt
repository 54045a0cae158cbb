package com.dev.module_file_scan.ui.main

import androidx.fragment.app.FragmentActivity

/**
 * The module's base screen: a FragmentActivity, so setContent works and the screens' casts to
 * FragmentActivity (media picker, membership gate) and LifecycleOwner (CameraX) hold.
 */
open class BaseActivity : FragmentActivity()
