package com.example.module_ui_compose.net.model

import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * The model type of the star page; the page keeps its own state.
 */
class WallPaperModel : BaseViewModel()
