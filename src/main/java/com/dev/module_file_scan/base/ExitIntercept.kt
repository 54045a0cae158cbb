/*
 * Consumes the first back press with a toast and, for two seconds, lets the next press fall
 * through to normal back handling, so two quick presses exit.
 */
package com.dev.module_file_scan.base

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue

import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ExitIntercept() {
    var isBack by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    BackHandler(isBack) {
        isBack = false
        // After the delay the interceptor re-arms, so a later single press is caught again.
        scope.launch(Dispatchers.Default) {
            delay(2000)
            isBack = true
        }
        ToastUtils.showShort("再按一次退出")
    }
}
