/*
 * Applies each value's color as the image's color filter; a null color leaves the current filter
 * unchanged.
 */
package com.dorrebex.android.toolkit.view

import android.widget.ImageView

class ImageColorFilterFiller<T>(
    view: ImageView,
    val colorFilterExtractor: (T) -> Int?
) : BaseFiller<T, ImageView>(view) {

    override fun fillView(content: ImageView, data: T) {
        colorFilterExtractor(data)?.also { content.setColorFilter(it) }
    }

}
