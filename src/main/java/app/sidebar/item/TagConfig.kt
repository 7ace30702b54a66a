/*
 * Bundles the colors, corner radius, label, tag type and text style for a sidebar item tag; its
 * private constructor stops code outside the class from calling it directly.
 */
package app.sidebar.item

import androidx.compose.ui.graphics.Color as v0_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle as T_2
import com.calnono.flame.components.view.text.TagType

internal data class TagConfig
private constructor(
    val backgroundColor: v0_2,
    val textColor: v0_2,
    val cornerRadius: Float,
    val label: AnnotatedString,
    val type: TagType,
    val textStyle: T_2,
) {
}
