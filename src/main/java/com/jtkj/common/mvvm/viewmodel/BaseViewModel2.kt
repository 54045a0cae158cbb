package com.jtkj.common.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model whose screen shows a loading dialog while [showLoading] holds; both calls may come
 * from any thread.
 */
open class BaseViewModel2 : ViewModel() {
    private val loading = MutableLiveData<String?>()

    /** The loading text while loading, null otherwise. */
    val loadingText: LiveData<String?> get() = loading

    /**
     * postValue lets worker threads call. Several posts made before the main thread runs deliver
     * only the last value.
     */
    fun showLoading(msg: String = "加载中...") = loading.postValue(msg)

    fun hideLoading() = loading.postValue(null)
}
