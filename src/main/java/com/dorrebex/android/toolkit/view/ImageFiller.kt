/*
 * Shows each value's drawable as a new instance from its constant state, so each view gets its own
 * Drawable. A null drawable, or one without a constant state, clears the image.
 */
package com.dorrebex.android.toolkit.view

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageFiller<T>(
    view: ImageView,
    private val imageExtractor: (T) -> Drawable?
): BaseFiller<T, ImageView>(view) {

    override fun fillView(content: ImageView, data: T) {
        content.setImageDrawable(imageExtractor(data)?.constantState?.newDrawable())
    }

}
