/*
 * Base custom view that renders a subclass's composable content inside the app theme. It can be
 * created from XML layouts.
 */
package com.calnono.one.ui.compose.bridge

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.calnono.flame.components.bridge.ComposeLayoutPreviewHelper
import app.theme2.OneAppTheme

abstract class ComposeWrapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    @Composable
    abstract fun renderChildContent()

    @Composable
    final override fun Content() {
        OneAppTheme {
            renderChildContent()
        }
    }

    override fun onAttachedToWindow() {
        // Runs the preview setup only in the layout editor.
        if (isInEditMode) {
            ComposeLayoutPreviewHelper(this).setUpPreview()
        }
        (parent as? ViewGroup)?.apply {
            clipToPadding = false
            clipChildren = false
        }
        super.onAttachedToWindow()
    }
}
