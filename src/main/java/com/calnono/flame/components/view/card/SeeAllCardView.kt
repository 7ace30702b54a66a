/*
 * Wraps the Compose SeeAllCard in an Android view so it can be placed in XML layouts. The init
 * block reads the styled XML attributes once and writes them into the properties. renderContent
 * reads those properties, fills the unset ones from SeeAllCardDefaultParams and passes everything
 * to SeeAllCard. Every property is backed by mutableStateOf, so changing one from code after
 * inflation lets the content recompose with the new value. A null in a nullable property means the
 * default or no override is used.
 */
package com.calnono.flame.components.view.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import accessibility.getColorOrNull
import accessibility.getDpOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString
import accessibility.color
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
import app.ids3.ResourceIds
import app.theme.text.toTextStyle
import app.ui.card.SeeAllCard
import app.ui.card.SeeAllCardDefaultParams
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import theme.FlameTheme

class SeeAllCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ComposeWrapperView(context, attrs, defStyleAttr) {

        /**
         * Starts as an empty annotated string, and init replaces it with the XML text or an empty
         * one.
         */
        var text: AnnotatedString by mutableStateOf(
            AnnotatedString.Builder().toAnnotatedString()
        )
        var onClick: () -> Unit by mutableStateOf({})
        var fontScaling: Boolean by mutableStateOf(false)
        var textStyle: FlameViewAttrsTextStyle by mutableStateOf(
            FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD
        )
        var textColor: Color? by mutableStateOf(null)
        var fontSize: TextUnit? by mutableStateOf(null)
        /**
         * Held as a plain Int in dp, not sp, and converted with the current density at render
         * time. For example, 20 becomes 20.dp.toSp(), which is 20 sp at font scale 1.0 and about
         * 15.4 sp at font scale 1.3.
         */
        var fontLineHeight: Int? by mutableStateOf(null)
        /**
         * Same default of 3 as the fallback used in init when the attribute is absent.
         */
        var textMaxLines: Int by mutableStateOf(3)
        var noClickable: Boolean by mutableStateOf(false)
        var icon: Drawable? by mutableStateOf(null)
        var customIconColor: Color? by mutableStateOf(null)
        var backgroundColor: Color? by mutableStateOf(null)
        var iconWidth: Dp? by mutableStateOf(null)
        var iconHeight: Dp? by mutableStateOf(null)
        var customContentDescription: String? by mutableStateOf(null)
        var customImportantForAccessibility: Boolean by mutableStateOf(true)
        var clickActionDescription: String? by mutableStateOf(null)
        var testTag: String by mutableStateOf("seeAllCard")
        var theme: FlameTheme by mutableStateOf(SeeAllCardDefaultParams.defaultTheme)


        @Composable
        override fun renderContent(theme: FlameTheme) {
            // This local shadows the textStyle property. The base style is built from the enum
            // with the fontScaling flag, and the color, size and line height overrides are then
            // applied in that order.
            val textStyle = textStyle
                .toTextStyle(fontScaling)
                .color(textColor)
                .fontSizeUnit(fontSize)
                .fontLineHeightUnit(
                    // Line height is given in dp and converted to sp with the current density
                    fontLineHeight?.let { with(LocalDensity.current) { it.dp.toSp() } }
                )

            // An explicit backgroundColor always wins. Otherwise the color comes from the theme
            // passed into renderContent, not from the theme property.
            val containerColor = backgroundColor ?: SeeAllCardDefaultParams.getContainerColor(theme)

            SeeAllCard(
                text = text,
                onClick = onClick,
                textStyle = textStyle,
                enabled = fontScaling,
                maxLines = textMaxLines,
                disabled = noClickable,
                icon = icon?.let { FlameImage.DrawableImage(it) },
                iconColor = customIconColor,
                containerColor = containerColor,
                iconWidth = iconWidth ?: SeeAllCardDefaultParams.iconSize,
                iconHeight = iconHeight ?: SeeAllCardDefaultParams.iconPadding,
                contentDescription = customContentDescription,
                useContentDescription = customImportantForAccessibility,
                onClickLabel = clickActionDescription,
                tag = testTag
            )
        }

        init {

            // Both default style arguments are 0, so the constructor's defStyleAttr is not used
            // when resolving these attributes.
            context.obtainStyledAttributes(
                attrs,
                ResourceIds.SeeAllCard,
                0,
                0
            ).apply {
                // A missing text attribute becomes an empty string, so text is never null.
                text = (getString(ResourceIds.SeeAllCard_text) ?: "").plainToAnnotatedString()
                fontScaling = getBoolean(ResourceIds.SeeAllCard_fontScaling, false)
                textStyle = getTextStyleOrDefault(
                    ResourceIds.SeeAllCard_textStyle,
                    FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD
                )

                textColor = getColorOrNull(ResourceIds.SeeAllCard_textColor)

                // Read as a plain integer and treated as sp; for example, 16 becomes 16.sp. Null
                // keeps the style's own size.
                val fontSizeInt =  getIntOrNull(ResourceIds.SeeAllCard_fontSize)
                fontSize = fontSizeInt?.sp

                // Kept in its integer dp form; renderContent does the sp conversion.
                fontLineHeight = getIntOrNull(ResourceIds.SeeAllCard_fontLineHeight)
                textMaxLines = getInt(ResourceIds.SeeAllCard_textMaxLines, 3)
                noClickable = getBoolean(ResourceIds.SeeAllCard_noClickable, false)

                icon = getDrawable(ResourceIds.SeeAllCard_icon)

                customIconColor = getColorOrNull(ResourceIds.SeeAllCard_customIconColor)

                backgroundColor = getColorOrNull(ResourceIds.SeeAllCard_backgroundColor)

                // Dimension attributes are turned into Dp with this view's resources, so density
                // is applied here rather than in renderContent.
                iconWidth = getDpOrNull(ResourceIds.SeeAllCard_iconWidth, this@SeeAllCardView.resources)
                iconHeight = getDpOrNull(ResourceIds.SeeAllCard_iconHeight, this@SeeAllCardView.resources)

                customContentDescription = getString(ResourceIds.SeeAllCard_customContentDescription)
                clickActionDescription = getString(ResourceIds.SeeAllCard_clickActionDescription)
                customImportantForAccessibility =
                    getBoolean(ResourceIds.SeeAllCard_customImportantForAccessibility, true)
                // Falls back to the same tag as the property's initial value.
                testTag = getString(ResourceIds.SeeAllCard_testTag) ?: "seeAllCard"

                // The TypedArray cannot be used after recycle, so any new attribute read has to go
                // above this call.
                recycle()
            }
        }



    }
