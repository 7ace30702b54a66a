/*
 * Exposes a Compose chip as a classic Android View. The init block reads styled XML attributes
 * once into Compose state properties, so assigning them later from code triggers recomposition.
 * renderContent then passes those values, with the theme it receives, to Chip.
 */
package com.calnono.flame.components.view.button

import android.content.Context
import android.util.AttributeSet
import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ui.wrapper.FlameImage
import app.ids3.ResourceIds
import theme.FlameTheme

class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * Starts empty, and the check in renderContent throws if it is still blank when drawn. It must
     * therefore come from chipText in XML or be set before rendering.
     */
    var text by mutableStateOf(buildAnnotatedString {})
    var state by mutableStateOf(ChipState.ENABLED)
    var hasRemoveIcon by mutableStateOf(false)
    var leftIcon: FlameImage? by mutableStateOf(null)
    var theme by mutableStateOf(FlameConfigState.config)
    var fontScaling: Boolean by mutableStateOf(false)

    var customContentDescription: String? by mutableStateOf(null)
    var customImportantForAccessibility: Boolean by mutableStateOf(true)
    var testTag: String by mutableStateOf("chip")

    /**
     * Plain field rather than Compose state. The onClick lambda reads it at click time, so setting
     * it later takes effect without recomposition.
     */
    var clickAction: (() -> Unit)? = null

    init {
        val array =
            context.obtainStyledAttributes(attrs, ResourceIds.ChipView, 0, 0)

        text =
            (array.getString(ResourceIds.ChipView_chipText) ?: "").plainToAnnotatedString()

        // Falls back to ENABLED both when chipState is absent (default 0) and when the integer
        // matches no entry, such as 7.
        state = ChipState.fromValue(array.getInt(ResourceIds.ChipView_chipState, 0)) ?: ChipState.ENABLED

        hasRemoveIcon = array.getBoolean(ResourceIds.ChipView_hasRemoveIcon, false)
        leftIcon = array.getDrawable(ResourceIds.ChipView_leftIcon)?.let { FlameImage.DrawableImage(it) }

        fontScaling = array.getBoolean(ResourceIds.ChipView_fontScaling, false)

        customContentDescription = array.getString(ResourceIds.ChipView_customContentDescription)
        customImportantForAccessibility = array.getBoolean(ResourceIds.ChipView_customImportantForAccessibility, true)

        testTag = array.getString(ResourceIds.ChipView_testTag) ?: "chip"

        // Releases the TypedArray. Every attribute is read before this call, and the array is not
        // touched afterwards.
        array.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // check throws IllegalStateException with this message, so text made only of whitespace
        // also fails at render.
        check(text.isNotBlank()) {
            "All chip needs a text. Add param chipText in xml"
        }

        Chip(
            modifier = Modifier.wrapContentSize(),
            state = state,
            theme = theme,
            closable = hasRemoveIcon,
            icon = leftIcon,
            text = text,
            bold = fontScaling,
            clickLabel = customContentDescription,
            switchAccessVisible = customImportantForAccessibility,
            onClick = { clickAction?.invoke() },
            testTag = testTag,
        )
    }
}
