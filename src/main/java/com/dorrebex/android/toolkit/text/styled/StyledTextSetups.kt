/*
 * Builds SpannableSetup values, each wrapping a span-making lambda in BaseSpannableTextSetup. Each
 * lambda returns a new span object on every call. Strikethrough and underline pass
 * applyForWholeText = false; the others keep the default.
 */
package com.dorrebex.android.toolkit.text.styled

import android.content.Context
import android.graphics.Typeface
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.view.getResourceIdFromTheme

fun bold(): SpannableSetup {
    return style(Typeface.BOLD)
}

/**
 * Clicks reach onClick only when the TextView uses a movement method such as LinkMovementMethod.
 */
fun clickableLink(action: VoidAction): SpannableSetup {
    return BaseSpannableTextSetup(
            {
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        action.execute()
                    }
                }
            }
    )
}

fun color(@ColorInt color: Int): SpannableSetup {
    return BaseSpannableTextSetup({ ForegroundColorSpan(color) })
}

/**
 * The theme attribute is resolved now, so the color is fixed when the setup is created.
 */
fun colorFromAttr(@AttrRes colorThemeAttr: Int, context: Context): SpannableSetup {
    return color(ContextCompat.getColor(context, getResourceIdFromTheme(colorThemeAttr, context)))
}

fun crossedText(): SpannableSetup {
    return BaseSpannableTextSetup(
            { StrikethroughSpan() }, applyForWholeText = false
    )
}

/**
 * Scales text size by proportion, e.g. 0.5f halves it.
 */
fun relativeSize(proportion: Float): SpannableSetup {
    return BaseSpannableTextSetup({ RelativeSizeSpan(proportion) })
}

/**
 * Takes a Typeface style constant, as bold() passes Typeface.BOLD.
 */
fun style(style: Int): SpannableSetup {
    return BaseSpannableTextSetup({ StyleSpan(style) })
}

/**
 * Unlike colorFromAttr, the lookup runs inside the lambda, each time a span is made, using the
 * captured context.
 */
fun textAppearance(context: Context, @AttrRes themeAttr: Int): SpannableSetup {
    return BaseSpannableTextSetup(
            { TextAppearanceSpan(context, getResourceIdFromTheme(themeAttr, context)) }
    )
}

fun underline(): SpannableSetup {
    return BaseSpannableTextSetup(
            { UnderlineSpan() }, applyForWholeText = false
    )
}
