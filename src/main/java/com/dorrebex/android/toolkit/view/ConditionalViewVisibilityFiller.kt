/*
 * Sets the view's visibility to whenMatch or whenNotMatch, depending on what visibilityCondition
 * returns for the filled data.
 */
package com.dorrebex.android.toolkit.view

import android.view.View

class ConditionalViewVisibilityFiller<T>(view: View?,
                                         private val visibilityCondition: (T) -> Boolean,
                                         private val whenMatch: Int,
                                         private val whenNotMatch: Int)
    : BaseFiller<T, View>(view) {

    override fun fillView(content: View, data: T) {
        visibilityCondition.invoke(data).let{ if (it) whenMatch else whenNotMatch}
                .let{ visibility -> if (content.visibility != visibility) content.visibility = visibility }

    }

}
