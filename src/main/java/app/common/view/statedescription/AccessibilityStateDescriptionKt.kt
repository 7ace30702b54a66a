package app.common.view.statedescription

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

// Its own package: app.common.view's setAccessibilityInfo(className, hintText) has the same
// parameter types.
/**
 * Announces the view as the given class (a Button, say) followed by its state description
 * ("disabled", "enabled"). Replaces the view's accessibility delegate.
 */
fun View.setAccessibilityInfo(className: String, stateDescription: CharSequence) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
            info.stateDescription = stateDescription
        }
    })
}
