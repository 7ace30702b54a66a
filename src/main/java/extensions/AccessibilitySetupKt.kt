package extensions

import android.view.View
import app.common.view.setAccessibilityInfo

/**
 * Announces the view as the given class (a Button for a clickable zone, say) and puts it in the
 * screen reader's traversal order after and before the given views, where they are given.
 */
fun View.setupAccessibility(className: String, after: View? = null, before: View? = null) {
    setAccessibilityInfo(className = className)
    after?.let { accessibilityTraversalAfter = it.id }
    before?.let { accessibilityTraversalBefore = it.id }
}
