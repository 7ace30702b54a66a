package views

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Accessibility options of a view, as the bottom sheet sets them on its header views: isHeading
 * marks the view as a heading for screen readers; traversalAfter makes it read after that view
 * (by the other view's id). Options left at their defaults are not touched.
 */
fun View.applyOptions(isHeading: Boolean = false, traversalAfter: View? = null) {
    if (isHeading) {
        ViewCompat.setAccessibilityHeading(this, true)
    }
    traversalAfter?.let { accessibilityTraversalAfter = it.id }
}
