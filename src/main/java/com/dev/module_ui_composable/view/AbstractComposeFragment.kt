/*
 * Base for fragments drawn wholly in Compose: subclasses supply ComposeContent.
 */
package com.dev.module_ui_composable.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** A fragment whose whole view is the Compose content of [ComposeContent]. */
abstract class AbstractComposeFragment : Fragment() {

    @Composable
    abstract fun ComposeContent()

    /**
     * Each view creation makes a fresh ComposeView, so the content is rebuilt whenever the
     * fragment's view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { ComposeContent() } }
}
