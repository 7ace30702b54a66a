/*
 * Lets callers pass an image as a vector, a resource id or a Drawable. Each case is an inline
 * value class that wraps exactly one value.
 */
package app.ui.image

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.JvmInline

sealed interface ImageSource {
    @JvmInline
    value class Vector(val image: ImageVector) : ImageSource

    @JvmInline
    value class Resource(val id: Int) : ImageSource

    @JvmInline
    value class DrawableImage(val image: Drawable) : ImageSource
}
