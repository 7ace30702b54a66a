package app.image.request

import android.graphics.drawable.Drawable
import app.image.ImageTarget

/** A target whose current drawable can be read. */
interface Target2 : ImageTarget {

    /** The drawable to be shown or used. */
    val drawable: Drawable?
}
