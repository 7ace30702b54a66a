/*
 * Holds the header name and an optional M0_2 bitmap image, which default to empty and null.
 */
package personalarea.home.compose

import androidx.compose.ui.graphics.ImageBitmap as M0_2
data class HeaderInfo(
    val name: String = "",
    val image: M0_2? = null,
)
