package app.common.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Announces the view as the given class, clickable or not, with a role description ("selected
 * period", say) when one is given. Replaces the view's accessibility delegate.
 */
fun View.setAccessibilityInfo(className: String, isClickable: Boolean, roleDescription: CharSequence?) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
            info.isClickable = isClickable
            roleDescription?.let { info.roleDescription = it }
        }
    })
}
