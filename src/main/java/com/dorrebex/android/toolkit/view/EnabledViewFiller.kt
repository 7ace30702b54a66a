/*
 * Sets the view's enabled state from a predicate on each value.
 */
package com.dorrebex.android.toolkit.view

import android.view.View

class EnabledViewFiller<T>(
    view: View?,
    private val whenIsEnabled: (T) -> Boolean
): BaseFiller<T, View>(view) {

    override fun fillView(content: View, data: T) {
        content.isEnabled = whenIsEnabled(data)
    }

}
