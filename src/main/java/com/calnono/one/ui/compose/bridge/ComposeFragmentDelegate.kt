/*
 * Contract for hosting composable UI, plus a factory. createComposeView builds a ComposeView that
 * wraps the delegate's UI in the app theme and provides its isComposeEnabled value through
 * FlagLocal.
 */
package com.calnono.one.ui.compose.bridge

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.text.flagLocal as FlagLocal
import app.theme2.OneAppTheme

interface ComposeFragmentDelegate {
    val isComposeEnabled: Boolean
    @Composable
    fun UI()

    object ComposeViewFactory {
        fun createComposeView(delegate: ComposeFragmentDelegate, context: Context): ComposeView {
            return ComposeView(context).apply {
                // Disposes the composition only when the view tree's lifecycle owner is destroyed,
                // not when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    OneAppTheme {
                        CompositionLocalProvider(FlagLocal provides delegate.isComposeEnabled) {
                            delegate.UI()
                        }
                    }
                }
            }
        }

        // Ignores its argument and returns false every time.
        fun isComposeEnabled(delegate: ComposeFragmentDelegate): Boolean = false
    }
}
