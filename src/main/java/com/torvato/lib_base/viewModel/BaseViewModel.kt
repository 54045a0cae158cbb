package com.torvato.lib_base.viewModel

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' models; the models that need a database open it themselves.
 */
open class BaseViewModel : ViewModel()
