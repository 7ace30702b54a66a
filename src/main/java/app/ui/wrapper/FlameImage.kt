/*
 * Gathers the ways an image can be supplied (a resource id, a vector, a ready painter, an Android
 * drawable) behind one sealed type whose painter is built during composition. Each variant turns
 * its own source into a Painter in its getter, so painter can be read only inside a composable.
 * Tinting never alters a painter: it wraps the image in a TintedImage that reads the wrapped
 * painter lazily and carries the filter in colorFilter for whichever component draws it.
 */
package app.ui.wrapper

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap

sealed interface FlameImage {

    /**
     * Read only from composition; each variant's getter may call composable loaders.
     */
    @get:Composable
    val painter: Painter

    /** [painter] read as a call, the form many components use. */
    @Composable
    fun painter(): Painter = painter

    /** [painter] under the name the favourites' empty search reads it by. */
    @Composable
    fun rememberPainter(): Painter = painter

    /**
     * Tinting an already tinted image wraps it again, and only the newest filter shows in
     * colorFilter.
     */
    fun tint(color: Color): FlameImage = tint(ColorFilter.tint(color))

    /**
     * Null for every variant except TintedImage; painter itself is never filtered, so the drawer
     * must apply this.
     */
    val colorFilter: ColorFilter?
        get() = null

    // Wraps this image so that its painter is drawn with the given filter
    fun tint(colorFilter: ColorFilter): FlameImage = TintedImage({ painter }, colorFilter)

    @JvmInline
    value class Resource(val id: Int) : FlameImage {
        override val painter: Painter
            @Composable get() = painterResource(id = id)
    }

    @JvmInline
    value class Vector(val image: ImageVector) : FlameImage {
        override val painter: Painter
            @Composable get() = rememberVectorPainter(image)
    }

    @JvmInline
    value class Custom(val image: Painter) : FlameImage {
        override val painter: Painter
            @Composable get() = image
    }

    @JvmInline
    value class DrawableImage(val image: Drawable) : FlameImage {
        override val painter: Painter
            @Composable get() {
                // toBitmap rasterises the drawable at its intrinsic size; a fresh bitmap and
                // painter are made on every read.
                val bitmap = image.toBitmap().asImageBitmap()
                return BitmapPainter(bitmap)
            }
    }

    data class TintedImage(
        private val source: @Composable () -> Painter,
        override val colorFilter: ColorFilter
    ) : FlameImage {
        override val painter: Painter
            @Composable get() = source()
    }
}
