package app.common.view

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Announces the view as the given class, clickable or not, with a role description ("selected
 * period", say) when one is given. Replaces the view's accessibility delegate.
 */
fun View.setAccessibilityInfo(className: String, isClickable: Boolean, roleDescription: CharSequence? = null) = setNodeInfo { info ->
    info.className = className
    info.isClickable = isClickable
    roleDescription?.let { info.roleDescription = it }
}

/**
 * Announces the view as className with accessibilityText as its description. accessibilityNextId
 * is the view a screen reader moves to after this one (this view is traversed before it);
 * accessibilityNextFocusDirection makes the view a focus stop of its own for the screen reader.
 * Replaces the view's accessibility delegate.
 */
fun View.setAccessibilityInfo(
    className: String? = null,
    accessibilityText: CharSequence? = null,
    accessibilityNextId: View? = null,
    accessibilityNextFocusDirection: Boolean = false,
) {
    accessibilityNextId?.let { accessibilityTraversalBefore = it.id }
    if (accessibilityNextFocusDirection) ViewCompat.setScreenReaderFocusable(this, true)
    setNodeInfo { info ->
        className?.let { info.className = it }
        accessibilityText?.let { info.contentDescription = it }
    }
}
