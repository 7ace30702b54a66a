package com.calnono.flame.components.bridge

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calnono.flame.components.theme.config.FlameAppTheme
import theme.FlameTheme

/**
 * Delegate interface for handling Compose Android view lifecycle. This is to unify the behaviour of
 * view initialization for compose resources to keep implementation simple. See [ComposeDialogFragment]
 */
interface ComposeDialogFragmentDelegate {

    /** Render composable content and pass the active theme */
    @Composable fun renderContent(theme: FlameTheme)

    /**
     * Creates a composable [android.view.View] with necessary behaviours wrapped by the default
     * framework theme
     */
    fun createComposeView(
        context: Context
    ): ComposeView =
        ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view is detached, so content survives detach and reattach while the
            // fragment's view lives.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Keyed on theme, so the remembered state is rebuilt whenever FlameAppTheme
                // supplies a different theme.
                FlameAppTheme { theme ->
                    val currentTheme by remember(theme) { mutableStateOf(theme) }
                    renderContent(currentTheme)
                }
            }
        }
}
