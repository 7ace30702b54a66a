package com.calnono.flame.components.view.text

import accessibility.tag
import accessibility.toAnnotatedString
import accessibility.toSpannableString
import android.graphics.BlurMaskFilter
import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import ids.StringLoader
import app.theme.text.FlameComposeTextStyle
import kotlin.math.roundToInt

/**
 * Composable function to display a text view with optional blur effect.
 *
 * @param modifier Modifier to be applied to the TextView.
 * @param text The text to be displayed. Can be any CharSequence.
 * @param fontFamily The font family to be used for the text.
 * @param fontSize The font size of the text. Default is TextUnit.Unspecified.
 * @param fontWeight The font weight of the text. A weight of 700 renders bold, anything else normal.
 * @param color The color of the text. Default is Color.Unspecified.
 * @param lineHeight The blur radius. When unspecified, half of the text size is used. Default is Dp.Unspecified.
 * @param blur Whether the text should have a blur effect. Default is false.
 * @param testTag A tag set on the view, used for UI testing.
 * @param contentDescription Accessibility text of the view. Default is the text passed as parameter text.
 */
@Composable
private fun BlurText(
    modifier: Modifier = Modifier,
    text: CharSequence,
    fontFamily: FontFamily?,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight?,
    color: Color = Color.Unspecified,
    lineHeight: Dp = Dp.Unspecified,
    blur: Boolean = false,
    testTag: String,
    contentDescription: String? = text.toString(),
) {
    val context = LocalContext.current
    val spannableString = text.toSpannableString()

    AndroidView(
        modifier = modifier,
        factory = ::TextView,
        update = { textView ->
            textView.apply {
                // The font is reloaded on every update; without a family, the default font from
                // StringLoader is used.
                this.typeface = ResourcesCompat.getFont(
                    context,
                    if (fontFamily != null) {
                        fontFamily.toIdentifier()
                    } else {
                        StringLoader.defaultFont
                    },
                )
                includeFontPadding = false
                // Only a weight of exactly 700 renders bold; 600 or 800 render normal.
                val isFontBold = fontWeight?.weight == 700 // Bold
                setTypeface(typeface, if (isFontBold) Typeface.BOLD else Typeface.NORMAL)
                color.takeIf { it != Color.Unspecified }?.toArgb()?.let {
                    setTextColor(it)
                }
                fontSize.takeIf { it != TextUnit.Unspecified }?.value?.let {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                }
                if (blur) {
                    // The Dp value is used as raw pixels, not converted: 8.dp gives an 8 px
                    // radius, and with no radius a 28 px textSize falls back to 14 px.
                    val blurRadius = lineHeight.takeIf { it != Dp.Unspecified }?.value ?: (textSize / 2)
                    // BlurMaskFilter is not drawn on a hardware-accelerated canvas, so the view
                    // switches to a software layer whenever blur is on.
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    paint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                    // Indents every line by the radius so the blur spreading left of the glyphs
                    // stays inside the view.
                    spannableString.setSpan(
                        LeadingMarginSpan.Standard(blurRadius.roundToInt()),
                        0,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                } else {
                    // Returns to a hardware layer once blur is off, since the software layer is
                    // only needed for the mask filter.
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    // Disable blur if it is not applied
                    paint.maskFilter = null
                }
                this.text = spannableString
                // A fresh id is generated on every update, not only when the view is created.
                id = View.generateViewId()
                tag = testTag
                // A null description removes the view from accessibility traversal instead of
                // leaving it empty.
                importantForAccessibility = if (contentDescription == null) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
                this.contentDescription = contentDescription
            }
        },
    )
}

/**
 * A utility wrapper for configured versions of Jetpack Compose's [Text].
 * On API level 31 and below the blur is drawn by a [TextView] instead.
 *
 * @see [TextView]
 * @param text The text to be displayed. Can be any CharSequence.
 * @param modifier A [Modifier] to be applied to the text.
 * @param contentDescription Accessibility text of the view.
 * @param color Text color.
 * @param style [TextStyle] to be applied to the text, including font size, style, weight and others.
 * @param blur Whether the text should have a blur effect. Default is false.
 * @param blurRadius The radius for the blur effect. Default is [TagViewDefaults.defaultSize].
 * @param testTag A tag used for UI testing. Default is "discreteText".
 */
@Composable
fun DiscreteText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    contentDescription: String? = TagViewDefaults.defaultText,
    color: Color = Color.Black,
    style: TextStyle = FlameComposeTextStyle.bodyMediumRegular(),
    blur: Boolean? = false,
    blurRadius: Dp = TagViewDefaults.defaultSize,
    testTag: String = "discreteText",
) {

    // A false blur yields a zero radius, leaving the Compose text sharp.
    val blurAmount = if (blur == false) 0.dp else blurRadius
    // API 31 and below draw the text through a TextView with a mask-filter blur; newer levels use
    // Compose Text with Modifier.blur.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
        BlurText(
            modifier = modifier,
            text = text,
            fontFamily = style.fontFamily,
            fontSize = style.fontSize,
            fontWeight = style.fontWeight,
            color = color,
            lineHeight = blurRadius,
            blur = blur ?: false,
            testTag = testTag,
            contentDescription = contentDescription,
        )
    } else {
        Text(
            modifier = modifier.blur(radius = blurAmount, edgeTreatment = BlurredEdgeTreatment.Rectangle).tag(tag = testTag, contentDescription = contentDescription),

            text = text.toAnnotatedString(),
            color = color,
            style = style,
        )
    }
}
