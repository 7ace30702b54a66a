/*
 * Supplies FlameIcon's images: imageEnabled is required, while the disabled and read-only images
 * fall back to it when null; tint and test tag are optional.
 */
package app.components.icon

import androidx.compose.ui.graphics.Color
import app.ui.wrapper.FlameImage

data class IconData(
    val imageEnabled: FlameImage,
    val imageEnabledColor: Color? = null,
    val imageDisabled: FlameImage? = null,
    val imageReadOnly: FlameImage? = null,
    val testTag: String? = null,
)
