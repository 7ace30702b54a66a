package app.common.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Announces the view as the given class with the given hint (what a tap will do), replacing the
 * view's accessibility delegate as the other setAccessibilityInfo forms do.
 */
fun View.setAccessibilityInfo(className: String, hintText: CharSequence) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
            info.hintText = hintText
        }
    })
}
