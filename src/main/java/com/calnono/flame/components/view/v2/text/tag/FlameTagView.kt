/*
 * Wraps the Compose FlameTag component in an Android View so it can be declared in XML layouts and
 * configured from View code. The constructor reads XML attributes into the accessibility, data and
 * decoration objects and into several optional overrides. All of them are held in Compose state,
 * so assigning a property later recomposes renderContent. On each render, getDecoration either
 * passes the configured decoration through unchanged or, when any override is set, replaces its
 * type with a Custom type built from the overrides.
 */
package com.calnono.flame.components.view.v2.text.tag

import accessibility.color
import accessibility.fontLineHeight
import accessibility.fontSize
import accessibility.getColorOrNull
import accessibility.getIntOrNull
import accessibility.getIntegerOrNullValue
import accessibility.getSemanticTextStyleTypeOrDefault
import accessibility.plainToAnnotatedString
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.style.text.SemanticTextStyleType
import app.ui.wrapper.FlameImage
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import tag.TagInteractionBuilder
import app.ids3.ResourceIds
import theme.FlameTheme
import app.theme.text.toTextStyle

class FlameTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Each property is backed by mutableStateOf, so a composable that reads it recomposes when the
     * value is reassigned; the builder defaults apply until the init block or a caller replaces
     * them.
     */
    var accessibility by mutableStateOf(TagAccessibilityBuilder().build())
    var data by mutableStateOf(TagDataBuilder().build())
    var decoration by mutableStateOf(TagDecorationBuilder().build())
    var interaction by mutableStateOf(TagInteractionBuilder().build())
    var testTag by mutableStateOf("tag")
    /**
     * When non-null, this theme replaces the one passed to renderContent, both for rendering and
     * for resolving custom colors and styles.
     */
    var theme by mutableStateOf<FlameTheme?>(null)
    var customBackgroundColor by mutableStateOf<Color?>(null)
    var customTextStyle by mutableStateOf<SemanticTextStyleType?>(null)
    var customTextColor by mutableStateOf<Color?>(null)
    var customFontSize by mutableStateOf<Int?>(null)
    var customFontLineHeight by mutableStateOf<Int?>(null)

    init {
        // The TypedArray is read inside with, so getString, getBoolean and the other accessors all
        // act on it.
        with(context.obtainStyledAttributes(attrs, ResourceIds.FlameTagView, 0, 0)) {
            accessibility = TagAccessibilityBuilder().apply {
                setContentDescription(getString(ResourceIds.FlameTagView_contentDescription))
                setFontScaling(getBoolean(ResourceIds.FlameTagView_fontScaling, false))
                setImportantForAccessibility(getBoolean(ResourceIds.FlameTagView_importantForAccessibility, true))
                setIconContentDescription(getString(ResourceIds.FlameTagView_iconContentDescription))
                setOnClickDescription(getString(ResourceIds.FlameTagView_onClickDescription))
            }.build()

            data = TagDataBuilder().apply {
                setText(getString(ResourceIds.FlameTagView_text).orEmpty().plainToAnnotatedString())
                val iconImage = getIntegerOrNullValue(ResourceIds.FlameTagView_icon)
                    ?.let { FlameImage.Resource(it.toInt()) }
                val iconColor = getColorOrNull(ResourceIds.FlameTagView_iconColor)
                // The icon is only tinted when a color is given
                setIcon(when {
                    iconImage == null -> null
                    iconColor != null -> iconImage.tint(ColorFilter.tint(iconColor))
                    else -> iconImage
                })
            }.build()

            decoration = TagDecorationBuilder().apply {
                // A missing type attribute falls back to code 0, which is passed to
                // TagType2.fromCode.
                setType(TagType2.fromCode(getInt(ResourceIds.FlameTagView_type, 0)))
            }.build()

            customBackgroundColor = getColorOrNull(ResourceIds.FlameTagView_backgroundColor)
            // Defaults to TAG, the value getDecoration treats as not customized.
            customTextStyle = getSemanticTextStyleTypeOrDefault(ResourceIds.FlameTagView_textStyle, SemanticTextStyleType.TAG)
            customTextColor = getColorOrNull(ResourceIds.FlameTagView_textColor)
            customFontSize = getIntOrNull(ResourceIds.FlameTagView_fontSize)
            customFontLineHeight = getIntOrNull(ResourceIds.FlameTagView_fontLineHeight)

            // Falls back to "tag", the same value as the property default, when the attribute is
            // absent.
            testTag = getString(ResourceIds.FlameTagView_testTag) ?: "tag"
            // Recycling releases the TypedArray, so every read has to come before this call.
            recycle()
        }
    }

    @Composable
    override fun renderContent(flameTheme: FlameTheme) {
        // A null, empty or whitespace-only text draws nothing at all.
        if (!data.text.isNullOrBlank()) {
            FlameTag(
                data = data,
                decoration = getDecoration(theme ?: flameTheme),
                accessibility = accessibility,
                interaction = interaction,
                testTag = testTag,
                theme = theme ?: flameTheme
            )
        }
    }

    @Composable
    private fun getDecoration(currentTheme: FlameTheme): FlameTagStyle {
        // All five overrides must be at their defaults to reuse decoration. For example, setting
        // only customTextColor, or setting customTextStyle to null, takes the custom branch.
        return if (customBackgroundColor == null &&
            customTextStyle == SemanticTextStyleType.TAG &&
            customTextColor == null &&
            customFontSize == null &&
            customFontLineHeight == null
        ) {
            // Nothing is customized.
            decoration
        } else {
            // A null customTextStyle leaves this null, which triggers the fallback to the type's
            // own text style below.
            val customTextStyleData = customTextStyle?.toTextStyle(
                currentTheme.decisionTypography,
                accessibility.fontScaling()
            )

            // The fallback also receives the theme colors, because the type's text style depends
            // on them.
            val textStyle = customTextStyleData ?: decoration.type.textStyle(
                currentTheme.decisionTypography,
                accessibility.fontScaling(),
                currentTheme.colors
            )

            // The configured decoration is passed to the builder, and only its type is then set.
            // The background falls back to the type's own color, and the text color, font size and
            // line height are applied in that order, each receiving its override value and the
            // same fontScaling flag.
            TagDecorationBuilder(decoration).apply {
                setType(TagType2.Custom(
                    customBackgroundColor ?: decoration.type.bgColor(currentTheme.colors),
                    textStyle
                        .color(customTextColor)
                        .fontSize(customFontSize, accessibility.fontScaling())
                        .fontLineHeight(customFontLineHeight, accessibility.fontScaling())
                ))
            }.build()
        }
    }

}
