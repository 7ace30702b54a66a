package com.dorrebex.android.compose.toolkit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dorrebex.android.toolkit.fragments.InitializerHelper

/**
 * Adds a Composable content setup to the InitializerHelper.
 *
 * @param composeViewId The id of the ComposeView in the layout.
 * @param content The Composable function to display in the ComposeView.
 */
fun InitializerHelper.addComposeSetup(
    composeViewId: Int,
    content: @Composable () -> Unit
) {
    // The strategy disposes the composition when the view tree's lifecycle owner is destroyed, not
    // on detach, so content survives the view being detached and reattached.
    this.addSetup(composeViewId) { composeView: ComposeView ->
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { content() }
    }
}
