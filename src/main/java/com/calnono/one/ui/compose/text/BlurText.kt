/*
 * Shows styled text in Compose by hosting a platform TextView and copying each parameter onto it.
 * BlurText creates the view, and applyBlurToTextView restyles it on every update. When blur is on,
 * the paint gets a blur mask filter, the view draws in software, and the text is indented by the
 * blur radius. toTextAlignmentCode turns Compose alignment into View alignment constants.
 */
package com.calnono.one.ui.compose.text

import android.graphics.BlurMaskFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.math.roundToInt
import app.common.view.setAccessibilityImportant
import app.common.view.setTypefaceRes

@Composable
fun BlurText(
    text: CharSequence,
    fontRes: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: Dp = Dp.Unspecified,
    blurEnabled: Boolean = false,
    viewId: Int = View.generateViewId(),
    contentDescription: String? = text.toString()
) {
    // The factory builds the TextView once, and update runs after creation and again on
    // recomposition, so the same view gets restyled repeatedly.
    AndroidView(
        factory = ::TextView,
        modifier = modifier,
        update = { textView ->
            applyBlurToTextView(
                fontRes,
                color,
                fontSize,
                blurEnabled,
                lineHeight,
                text,
                overflow,
                textAlign,
                maxLines,
                viewId,
                contentDescription,
                textView
            )
        }
    )
}

/**
 * Every branch sets or clears its property, because the reused TextView keeps state from the
 * previous update.
 */
private fun applyBlurToTextView(
    fontRes: Int,
    color: Color,
    fontSize: TextUnit,
    blurEnabled: Boolean,
    lineHeight: Dp,
    text: CharSequence,
    overflow: TextOverflow,
    textAlign: TextAlign?,
    maxLines: Int,
    viewId: Int,
    contentDescription: String?,
    textView: TextView
) {
    textView.setTypefaceRes(fontRes)
    textView.includeFontPadding = false
    if (color != Color.Unspecified) {
        textView.setTextColor(color.toArgb())
    }

    if (fontSize != TextUnit.Unspecified) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
    }

    if (blurEnabled) {
        // Blur radius is half the text size in pixels, so 32px text gives 16; a given lineHeight
        // is used as its raw Dp number.
        val lineHeightPx: Float = if (lineHeight == Dp.Unspecified) {
            textView.textSize / 2
        } else {
            lineHeight.value
        }

        // BlurMaskFilter is not drawn under hardware acceleration on many API levels, so the view
        // renders in software while blurred.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        textView.paint.maskFilter = BlurMaskFilter(lineHeightPx, BlurMaskFilter.Blur.NORMAL)

        // Indent the text by the blur radius
        val marginSpan = LeadingMarginSpan.Standard(lineHeightPx.roundToInt())
        // The builder starts empty, so start is 0 and the margin span covers the whole text.
        val spannable = SpannableStringBuilder()
        val start = spannable.length
        spannable.append(text)
        spannable.setSpan(marginSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        textView.text = SpannedString(spannable)
    } else {
        // Clears the software layer and filter left by an earlier blurred update.
        textView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        textView.paint.maskFilter = null

        textView.text = text
    }

    // Only Ellipsis maps to a truncation mode; every other overflow value disables ellipsizing.
    textView.ellipsize = if (overflow == TextOverflow.Ellipsis) {
        TextUtils.TruncateAt.END
    } else {
        null
    }

    textView.textAlignment = textAlign.toTextAlignmentCode()
    textView.maxLines = maxLines
    textView.id = viewId
    textView.contentDescription = contentDescription
    textView.setAccessibilityImportant(contentDescription != null)
}

/**
 * Left and Right follow the text direction, Start and End follow the view's layout direction, and
 * null or any other value falls back to gravity.
 */
fun TextAlign?.toTextAlignmentCode() = when {
    this == TextAlign.Left -> View.TEXT_ALIGNMENT_TEXT_START
    this == TextAlign.Right -> View.TEXT_ALIGNMENT_TEXT_END
    this == TextAlign.Start -> View.TEXT_ALIGNMENT_VIEW_START
    this == TextAlign.End -> View.TEXT_ALIGNMENT_VIEW_END
    this == TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
    else -> View.TEXT_ALIGNMENT_GRAVITY
}
