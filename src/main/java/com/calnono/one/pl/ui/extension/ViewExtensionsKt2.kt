/*
 * Resolves a view's resource-id name, falling back to a fixed text when the lookup throws, and
 * exposes ViewCompat's accessibility pane title as a property.
 */
package com.calnono.one.pl.ui.extension

import android.view.View
import androidx.core.view.ViewCompat

fun View.getViewIdName() = runCatching {
    context.resources.getResourceName(id)
}.getOrElse {
    "View ID is empty"
}

var View.accessibilityPaneTitleCompat: CharSequence?
    get() = ViewCompat.getAccessibilityPaneTitle(this)
    set(value) {
        ViewCompat.setAccessibilityPaneTitle(this, value)
    }
