/*
 * Wraps the Compose `Tag` in an Android View that can be declared in XML. `init` reads the `Tag`
 * styleable attributes once into Compose-observable properties. `renderContent` reads those
 * properties on each composition, so setting any of them later redraws the tag. The text style
 * starts from `textStyle` and `fontScaling`, then takes optional colour, size and line-height
 * overrides. Nothing is drawn while the text is blank.
 */
package com.calnono.flame.components.view.text

import kotlin.OptIn as c_2
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.text.toTextStyle
import app.ui.wrapper.FlameImage
import accessibility.color
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import accessibility.getColorOrNull
import accessibility.getDpOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import flame.R
import theme.FlameTheme

@c_2
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Starts empty, so the tag renders nothing until text comes from XML or is set in code.
     */
    var text: AnnotatedString by mutableStateOf(AnnotatedString.Builder().toAnnotatedString())

    /**
     * Called through a wrapping lambda in `renderContent`, so `Tag` always gets a non-null
     * `onClick` and a null callback does nothing.
     */
    var onClickTag: (() -> Unit)? by mutableStateOf(null)

    var type: TagType by mutableStateOf(TagType.PRIMARY)

    var icon: FlameImage? by mutableStateOf(null)

    var fontScaling: Boolean by mutableStateOf(false)

    var clickActionDescription: String? by mutableStateOf(null)

    var customContentDescription: String? by mutableStateOf(null)

    /**
     * `init` sets this to true when the attribute is absent, so it is only null if code assigns
     * null later.
     */
    var customImportantForAccessibility: Boolean? by mutableStateOf(null)

    var backgroundColor: Color? by mutableStateOf(null)

    var borderColor: Color? by mutableStateOf(null)

    var textStyle: FlameViewAttrsTextStyle by mutableStateOf(FlameViewAttrsTextStyle.CAPTION_SMALL_BOLD)

    var textColor: Color? by mutableStateOf(null)

    /**
     * Stays null unless set, leaving the size given by `textStyle`.
     */
    var fontSize: TextUnit? by mutableStateOf(null)

    /**
     * Holds a plain integer that `renderContent` treats as dp and converts to sp with the current
     * density; with a font scale of 1, 20 becomes 20.sp.
     */
    var fontLineHeight: Int? by mutableStateOf(null)

    var iconSize: Dp? by mutableStateOf(null)

    var iconColor: Color? by mutableStateOf(null)

    var testTag: String by mutableStateOf("tag")

    /**
     * `renderContent` uses the theme passed to it as a parameter, not this property.
     */
    var theme: FlameTheme by mutableStateOf(FlameConfigState.config)

    init {
        // Reads only the attributes written on the view, with no default style attribute or
        // resource.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.Tag, 0, 0)
        text = plainToAnnotatedString(typedArray.getString(R.styleable.Tag_text) ?: "")
        // An attribute value that `fromValue` cannot map returns null and falls back to `PRIMARY`.
        type = TagType.fromValue(typedArray.getInt(R.styleable.Tag_type, 0)) ?: TagType.PRIMARY
        icon = typedArray.getDrawable(R.styleable.Tag_icon)?.let { FlameImage.DrawableImage(it) }
        fontScaling = typedArray.getBoolean(R.styleable.Tag_fontScaling, false)
        customImportantForAccessibility = typedArray.getBoolean(R.styleable.Tag_customImportantForAccessibility, true)
        backgroundColor = typedArray.getColorOrNull(R.styleable.Tag_backgroundColor)
        borderColor = typedArray.getColorOrNull(R.styleable.Tag_borderColor)
        textStyle =
            typedArray.getTextStyleOrDefault(R.styleable.Tag_textStyle, FlameViewAttrsTextStyle.CAPTION_SMALL_BOLD)
        textColor = typedArray.getColorOrNull(R.styleable.Tag_textColor)
        // The raw integer is taken as sp, so 14 becomes 14.sp.
        fontSize = typedArray.getIntOrNull(R.styleable.Tag_fontSizeValue)?.sp
        fontLineHeight = typedArray.getIntOrNull(R.styleable.Tag_fontLineHeight)
        iconSize = typedArray.getDpOrNull(R.styleable.Tag_iconSize, resources)
        iconColor = typedArray.getColorOrNull(R.styleable.Tag_iconColor)
        testTag = typedArray.getString(R.styleable.Tag_testTag) ?: "tag"
        // Recycled after the last read; the typed array must not be read after this.
        typedArray.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Blank text, including whitespace only, leaves the view empty rather than drawing an
        // empty chip.
        if (text.isNotBlank()) {
            // The text colour falls back to the colour the tag type picks from the theme when
            // `textColor` is null.
            Tag(
                type = type,
                text = text,
                icon = icon,
                contentDescription = customContentDescription,
                onClickLabel = clickActionDescription,
                accessibilityVisible = customImportantForAccessibility,
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                textStyle = textStyle.toTextStyle(fontScaling)
                    .color(textColor ?: type.textColor(theme.color))
                    .fontSizeUnit(fontSize)
                    // the line height is given in dp and converted to sp
                    .fontLineHeightUnit(fontLineHeight?.let { with(LocalDensity.current) { it.dp.toSp() } }),
                iconSize = iconSize,
                iconTint = iconColor,
                onClick = { onClickTag?.invoke() },
                theme = theme,
                tag = testTag
            )
        }
    }
}
