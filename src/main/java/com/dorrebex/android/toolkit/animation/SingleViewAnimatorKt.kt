/*
 * Extension functions that set up a SingleViewAnimator over a TextView to change its text size.
 * textSizeTo adds an update block whose result is clamped by animatedOrTargetIfExceeded.
 * matchTextSizeOf turns off auto-sizing and then delegates to textSizeTo.
 * matchSpanTextSizeToTextSizeOf replaces a span's size provider instead. Each setting these
 * functions overwrite gets a lambda in notAnimatedPropertiesRestorers that puts the saved value
 * back.
 */
package com.dorrebex.android.toolkit.animation

import android.animation.TimeInterpolator
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.dorrebex.android.toolkit.text.setAutoSizeTextTypeWithDefaultsCompat
import com.dorrebex.android.toolkit.text.setTextSizeInPx
import com.dorrebex.android.toolkit.text.styled.BaseTextSizeSpan
import com.dorrebex.android.toolkit.text.styled.getFirstSpan
import com.dorrebex.android.toolkit.text.styled.getSpannedText

// Keeps the animated value while it has not yet passed the target in the direction of change, else snaps to the target
internal fun animatedOrTargetIfExceeded(animated: Float, target: Float, targetDiff: Float) =
    when {
        (targetDiff < 0 && animated >= target) || (targetDiff > 0 && animated <= target) ->
            animated
        else -> target
    }

/**
 * Resizes only a span, not the whole view; by default the span is the first BaseTextSizeSpan in
 * the view's spanned text.
 */
fun <T> SingleViewAnimator<out TextView, T>.matchSpanTextSizeToTextSizeOf(
    span: (TextView) -> BaseTextSizeSpan? = { view -> view.getSpannedText()?.getFirstSpan(BaseTextSizeSpan::class.java) },
    target: TextView,
    withInterpolator: TimeInterpolator? = null
) = apply {
    // When no span is found, nothing is registered and apply returns the animator unchanged.
    span(view)
        ?.let { spannedTextSize ->
            val originalTextSizeProvider = spannedTextSize.textSizeProvider
            // The restorer puts back the exact provider captured above, so the swap below is
            // reversible.
            notAnimatedPropertiesRestorers.add {
                spannedTextSize.textSizeProvider = originalTextSizeProvider
            }
            // A span with no current size starts from 0f.
            val spannedStartTextSize = spannedTextSize.currentTextSize ?: 0f
            // The provider ignores the TextPaint and reads target.textSize on every call, so later
            // changes to the target view are picked up.
            spannedTextSize.textSizeProvider = { _: TextPaint ->
                spannedStartTextSize +
                        orDefault(withInterpolator).getInterpolation(
                            target.textSize - spannedStartTextSize
                        )
            }
        }
}

fun <T> SingleViewAnimator<out TextView, T>.matchTextSizeOf(
    target: TextView,
    withInterpolator: TimeInterpolator? = null
): SingleViewAnimator<out TextView, T> {
    // Auto-size settings are read before auto-sizing is turned off, because the restorer needs the
    // values that were active.
    if (TextViewCompat.getAutoSizeTextType(view) != TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) {
        val autoSizeMin = TextViewCompat.getAutoSizeMinTextSize(view)
        val autoSizeMax = TextViewCompat.getAutoSizeMaxTextSize(view)
        val autoSizeStepGranularity = TextViewCompat.getAutoSizeStepGranularity(view)
        val autoSizeTextAvailableSizes = TextViewCompat.getAutoSizeTextAvailableSizes(view)
        // Preset sizes take precedence; otherwise the min, max and step configuration is restored,
        // all in pixels.
        if (autoSizeTextAvailableSizes.isNotEmpty())
            notAnimatedPropertiesRestorers.add {
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                    view,
                    autoSizeTextAvailableSizes,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        else
            notAnimatedPropertiesRestorers.add {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    view,
                    autoSizeMin,
                    autoSizeMax,
                    autoSizeStepGranularity,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        // Auto-sizing is disabled so it cannot override the sizes that textSizeTo sets.
        view.setAutoSizeTextTypeWithDefaultsCompat(TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }
    return textSizeTo(target.textSize, withInterpolator)
}

fun <T> SingleViewAnimator<out TextView, T>.textSizeTo(
    target: Float,
    withInterpolator: TimeInterpolator? = null
): SingleViewAnimator<out TextView, T> {
    // The start size and difference are captured now, not when the animation runs. Example: 10px
    // to 20px gives targetDiff 10, and an animated 25 is clamped to 20.
    val originalSize = view.textSize
    val targetDiff = target - originalSize
    return add { view, _ ->
        view.setTextSizeInPx(
            animatedOrTargetIfExceeded(
                originalSize + orDefault(withInterpolator).getInterpolation(targetDiff),
                target,
                targetDiff
            )
        )
    }
}
