/*
 * Converts a color string to a Compose color. Null, empty or unparseable input, where parseColor
 * throws, yields the given default.
 */
package lanvodex.util

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

fun parseColorOrDefault(
    color: String?,
    colorDefault: ComposeColor,
): ComposeColor =
    color?.takeIf { it.isNotEmpty() }?.let {
        try {
            ComposeColor(Color.parseColor(it))
        } catch (_: IllegalArgumentException) {
            colorDefault
        }
    } ?: colorDefault
