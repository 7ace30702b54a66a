package app.common.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Announces the view as the given class, clickable or not, with a role description ("selected
 * period", say) when one is given. Replaces the view's accessibility delegate.
 */
fun View.setAccessibilityInfo(className: String, isClickable: Boolean, roleDescription: CharSequence? = null) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
            info.isClickable = isClickable
            roleDescription?.let { info.roleDescription = it }
        }
    })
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
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            className?.let { info.className = it }
            accessibilityText?.let { info.contentDescription = it }
        }
    })
}
