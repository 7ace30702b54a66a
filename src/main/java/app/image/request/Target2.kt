package app.image.request

import android.graphics.drawable.Drawable
import coil.target.Target as ImageTarget

/** A target whose current drawable can be read. */
interface Target2 : ImageTarget {

    /** The drawable to be shown or used. */
    val drawable: Drawable?
}
