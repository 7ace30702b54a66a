/*
 * Computes a text scale that stays at a resource-defined factor for strings shorter than ten
 * characters and shrinks linearly for longer ones.
 */
package app.text12

import android.content.Context
import android.util.TypedValue
import app.resources.Dimens

class TextScaleHelper {

    companion object {
        private const val MAX_CHARACTERS_BEFORE_ZOOM = 10

        fun scaleFor(context: Context, text: String): Float {
            val outValue = TypedValue()
            // Passing true resolves resource references, so the value can be read as a float.
            context.resources.getValue(
                Dimens.animation_character_by_character_text_scale_factor,
                outValue,
                true
            )
            val textScaleFactor = outValue.float
            val adjustmentFactor = textScaleFactor / MAX_CHARACTERS_BEFORE_ZOOM
            return when {
                // Empty text gets a scale of zero.
                text.isEmpty() -> {
                    0f
                }
                text.length < MAX_CHARACTERS_BEFORE_ZOOM -> {
                    textScaleFactor
                }
                else -> {
                    // Each character from the tenth onward subtracts a tenth of the factor: with
                    // factor 2 and 15 characters, 2 - 0.2 * 5 = 1.
                    textScaleFactor - adjustmentFactor * (text.length - MAX_CHARACTERS_BEFORE_ZOOM)
                }
            }
        }
    }
}
