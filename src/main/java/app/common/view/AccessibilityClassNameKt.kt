package app.common.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Replaces the view's accessibility delegate with one that lets [setup] fill in the node info the
 * view reports; every setAccessibilityInfo form goes through it.
 */
internal inline fun View.setNodeInfo(crossinline setup: (AccessibilityNodeInfoCompat) -> Unit) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            setup(info)
        }
    })
}

/**
 * Makes accessibility services announce this view as [className] (e.g. Button for a clickable
 * view). Like the other setAccessibilityInfo, it replaces the view's accessibility delegate.
 */
fun View.setAccessibilityInfo(className: String) = setNodeInfo { it.className = className }
