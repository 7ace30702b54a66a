/*
 * Hosts the composable floating button inside a classic Android view. Each property is backed by
 * Compose state, so assigning any of them recomposes renderChildContent, which draws the button
 * only when both an image and a click listener are set.
 */
package com.calnono.one.ui.compose.button

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnono.one.ui.compose.bridge.ComposeWrapperView

class FloatingButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    var image: String? by mutableStateOf(null)
    var buttonContentDescription: String? by mutableStateOf(null)
    var clickListener: (() -> Unit)? by mutableStateOf(null)

    @Composable
    override fun renderChildContent() {
        // Returning early draws nothing at all, but a missing content description alone does not
        // stop rendering.
        val image = image ?: return
        val onClickAction = clickListener ?: return
        FloatingButton(
            image = image,
            contentDescription = buttonContentDescription,
            onClick = onClickAction
        )
    }
}
