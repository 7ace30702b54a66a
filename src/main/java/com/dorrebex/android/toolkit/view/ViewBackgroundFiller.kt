package com.dorrebex.android.toolkit.view

import android.view.View

/**
 * Fill view background with resource. Does nothing if provided resource equals 0 or is null.
 */
class ViewBackgroundFiller<T>(view: View, private val imageExtractor: (T) -> Int?) : BaseFiller<T, View>(view) {
    override fun fillView(content: View, data: T) {
        // A null or zero resource id leaves the current background untouched.
        imageExtractor(data)?.takeIf { it != 0 }?.let { content.setBackgroundResource(it) }
    }
}
