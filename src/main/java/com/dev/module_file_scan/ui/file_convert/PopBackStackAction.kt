/*
 * Pops the controller's back stack when invoked, ignoring whether anything was popped.
 */
package com.dev.module_file_scan.ui.file_convert

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
