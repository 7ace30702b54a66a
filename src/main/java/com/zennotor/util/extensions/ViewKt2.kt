/*
 * When VersionChecks.isEnabled() returns true, makes a view focusable and shows a focus drawable
 * as its foreground while it has focus, clearing the foreground when focus leaves.
 */
package com.zennotor.util.extensions

import android.view.View
import androidx.core.content.ContextCompat
import com.zennotor.vcc.android.DrawableIds
import app.device.version.VersionChecks

fun View.setupFocusForeground() {
    if (VersionChecks.isEnabled()) {
        isFocusable = true
        // Replaces any focus listener already set on the view.
        onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            updateForeground(this, view, hasFocus)
        }
    }
}

private fun updateForeground(
    v: View,
    view: View,
    hasFocus: Boolean
) {
    // Null on focus loss removes any foreground the view had, not only the focus drawable.
    val drawable = if (hasFocus) ContextCompat.getDrawable(v.context, DrawableIds.Rdr_showfocus_or_bt) else null
    v.foreground = drawable
}
