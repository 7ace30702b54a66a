/*
 * Hosts themed Compose content inside a classic Android view. The constructor chooses when the
 * composition is disposed, Content wraps the subclass's renderContent in FlameAppTheme, and
 * attaching to a window turns off the parent's clipping. Subclasses supply only renderContent.
 */
package com.calnono.flame.components.bridge

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calnono.flame.components.theme.config.FlameAppTheme
import theme.FlameTheme

abstract class ComposeWrapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode){
            // Edit mode skips this, so layout previews keep the default disposal strategy.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    /**
     * Final, so subclasses cannot bypass the theme wrapper; they override renderContent instead.
     */
    @Composable
    final override fun Content() {
        // remember(theme) rebuilds the state whenever FlameAppTheme supplies a different theme
        // object.
        FlameAppTheme {theme ->
            val currentTheme by remember(theme) { mutableStateOf(theme) }
            renderContent(theme = currentTheme)
        }
    }

    abstract @Composable
    fun renderContent(theme: FlameTheme)


    override fun onAttachedToWindow() {
        if (isInEditMode) ComposeLayoutPreviewHelper(this).setUpPreview()
        // Let the composed content draw outside the parent's bounds and padding
        this.parent.let {
            // Only a ViewGroup parent gets its clipping flags changed; a null or other parent is
            // left untouched.
            when (it){
                is ViewGroup -> {
                    it.clipToPadding = false
                    it.clipChildren = false
                }
            }
        }
        super.onAttachedToWindow()
    }

}
