/*
 * Shows a custom radio button whose end slot can host a classic Android View, bridging it into
 * Compose. Every public property is snapshot state, so assigning one from view code makes
 * `renderContent` run again with the new value. The wrapped view's `isEnabled` and `isSelected`
 * are passed through as the button's state.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.view.selectable.Custom as CustomEnd
import theme.FlameTheme

@OptIn
internal class RadioButtonCustomViewStartContent constructor(
    private val endContent: View?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * The callback is read inside a wrapper lambda, so a click always calls the callback assigned
     * most recently.
     */
    var selectedAction: (() -> Unit)? by mutableStateOf(null)
    var endContentStateChanged: ((enabled: Boolean, selected: Boolean) -> Unit)? by mutableStateOf(null)
    var customContentDescription: String? by mutableStateOf(null)
    var radioImageVisible: Boolean by mutableStateOf(true)
    var testTag: String by mutableStateOf("radioButton")

    @Composable
    override fun renderContent(theme: FlameTheme) {
        radioButtonCustom(
            endContent = CustomEnd { enabled, selected ->
                if (endContent != null) {
                    // The factory returns the same `endContent` instance rather than a new view.
                    // On each update, the listener receives the current `enabled` and `selected`
                    // values so the hosted view can restyle itself. When `endContent` is null, the
                    // slot renders nothing.
                    AndroidView(
                        factory = { endContent },
                        update = { endContentStateChanged?.invoke(enabled, selected) }
                    )
                }
            },
            enabled = isEnabled,
            selected = isSelected,
            selectedAction = { selectedAction?.invoke() },
            customContentDescription = customContentDescription,
            radioImageVisible = radioImageVisible,
            testTag = testTag
        )
    }

}
