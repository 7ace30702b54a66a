/*
 * Sets each value's image resource. A null id, or 0 (never a valid resource id), clears the image
 * instead.
 */
package com.dorrebex.android.toolkit.view

import android.widget.ImageView

class ImageResFiller<T>(
    view: ImageView,
    private val imageExtractor: (T) -> Int?
) : BaseFiller<T, ImageView>(view) {

    override fun fillView(content: ImageView, data: T) {
        imageExtractor(data)?.also { icon ->
            if (icon == 0) {
                content.setImageDrawable(null)
            } else {
                content.setImageResource(icon)
            }
        } ?: content.setImageDrawable(null)
    }

}
