/*
 * Fills a view by setting its selected state to whatever the predicate returns for the given data.
 */
package com.dorrebex.android.toolkit.view

import android.view.View

class SelectableViewFiller<T>(content : View?, private val isSelected: (T) -> Boolean) : BaseFiller<T, View>(content) {
    override fun fillView(content: View, data: T) {
        content.isSelected = isSelected(data)
    }
}
