/*
 * Holds image options: square-edit flag, quality, and maximum width and height.
 */
package params

data class ImageParams(
    val imageSquareEdit: Boolean,
    val imageQuality: Float,
    val maxWidth: Int,
    val maxHeight: Int,
)
