package app.common.view

import android.view.View

/**
 * Announces the view as the given class with the given hint (what a tap will do), replacing the
 * view's accessibility delegate as the other setAccessibilityInfo forms do.
 */
fun View.setAccessibilityInfo(className: String, hintText: CharSequence) = setNodeInfo { info ->
    info.className = className
    info.hintText = hintText
}
