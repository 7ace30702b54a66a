package com.calnono.flame.components.bridge

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calnono.flame.components.theme.config.FlameAppTheme
import theme.FlameTheme

/**
 * Delegate interface for handling Compose Android view lifecycle. This is to unify the behaviour of
 * view initialization for compose resources to keep implementation simple. See [ComposeFragment]
 */
interface ComposeFragmentDelegate {

    /** Render composable content and pass the active theme */
    @Composable fun UI(theme: FlameTheme)

    /**
     * Creates a composable [android.view.View] with necessary behaviours wrapped by the default
     * framework theme. Tapping outside of a focused element clears the focus.
     */
    fun createComposeView(context: Context): ComposeView =
        ComposeView(context).apply {
            // Dispose only when the view tree's lifecycle owner is destroyed, so a detached and
            // reattached view keeps its state.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                FlameAppTheme { theme ->
                    val focusManager = LocalFocusManager.current
                    // Keyed on theme, so a new theme from FlameAppTheme replaces the remembered
                    // state.
                    val currentTheme by remember(theme) { mutableStateOf(theme) }
                    // propagateMinConstraints passes the view's minimum size on to the content, so
                    // a fixed-size view is filled; smaller content is centred.
                    Box(
                        modifier = Modifier.pointerInput(Unit) {
                            // Only taps that child content does not consume clear focus; the Unit
                            // key means this detector is never restarted.
                            detectTapGestures { focusManager.clearFocus() }
                        },
                        propagateMinConstraints = true,
                        contentAlignment = Alignment.Center,
                    ) {
                        UI(currentTheme)
                    }
                }
            }
        }
}
