/*
 * Hosts the Compose Keypad inside a classic Android View so it can be declared in XML layouts.
 * Each configurable property is Compose state, so renderContent reads it during composition and
 * redraws when it is later reassigned. The init block copies XML attributes into those properties
 * once, at construction. After that, callers use bind or the setters to supply the items and the
 * click callback.
 */
package com.calnono.flame.components.view.list

import accessibility.getDpOrNull
import accessibility.getTextStyleOrNull
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import app.ids3.ResourceIds
import app.theme.text.toTextStyle
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import theme.FlameTheme

/** Native (View-system) Keypad Component facade */
class KeypadView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ComposeWrapperView(context, attrs, defStyleAttr) {
    // Backing every property with mutableStateOf lets plain View-side assignments trigger
    // recomposition without any manual invalidation.
    var items: List<KeypadListItem> by mutableStateOf(emptyList())
    var fontScaling by mutableStateOf(false)
    var theme by mutableStateOf(ViewDefaults.theme)
    var titleFlameViewAttrsTextStyle by mutableStateOf<FlameViewAttrsTextStyle?>(null)
    var subtitleFlameViewAttrsTextStyle by mutableStateOf<FlameViewAttrsTextStyle?>(null)
    var testTag by mutableStateOf("keypad")
    var customContentDescription by mutableStateOf<String?>(null)
    var onItemClickListener: ((Int) -> Unit)? by mutableStateOf(null)
    var widthForEachItemIcon: Dp? by mutableStateOf(null)
    var heightForEachItemIcon: Dp? by mutableStateOf(null)

    // Runs after the property initializers above, so any attribute present in XML overrides those
    // defaults. Zero is passed for both default-style arguments.
    init {
        context.obtainStyledAttributes(attrs, ResourceIds.KeypadStyleable, 0, 0).apply {
            fontScaling = getBoolean(ResourceIds.fontScalingAttr, false)
            titleFlameViewAttrsTextStyle = getTextStyleOrNull(ResourceIds.titleStyleAttr)
            subtitleFlameViewAttrsTextStyle = getTextStyleOrNull(ResourceIds.subtitleStyleAttr)
            // A missing attribute falls back to "keypad", which matches the property's own
            // default.
            testTag = getString(ResourceIds.testTagAttr) ?: "keypad"
            contentDescription = getString(ResourceIds.contentDescriptionAttr)
            // A null result leaves the icon size unset, so renderContent later substitutes the
            // ViewDefaults size.
            widthForEachItemIcon = getDpOrNull(ResourceIds.iconWidthAttr, this@KeypadView.resources)
            heightForEachItemIcon = getDpOrNull(ResourceIds.iconHeightAttr, this@KeypadView.resources)
            // Must come after every read, because a recycled TypedArray can no longer be read.
            recycle()
        }
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        Keypad(
            items = items,
            enabled = fontScaling,
            titleStyle = titleFlameViewAttrsTextStyle?.toTextStyle(fontScaling = fontScaling),
            subtitleStyle = subtitleFlameViewAttrsTextStyle?.toTextStyle(fontScaling = fontScaling),
            title = testTag,
            subtitle = customContentDescription,
            onClick = onItemClickListener,
            horizontalPadding = widthForEachItemIcon ?: ViewDefaults.defaultWidth,
            verticalPadding = heightForEachItemIcon ?: ViewDefaults.defaultHeight,
        )
    }

    // Sets the items and the callback together, so one recomposition pass sees both new values.
    fun bind(itemsList: List<KeypadListItem>, onItemClickListener: (Int) -> Unit) {
        this.items = itemsList
        this.onItemClickListener = onItemClickListener
    }
}
