package commonview

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

/**
 * Announces the view with the given role (a widget class name, Button by default) while enabled is
 * true; with enabled false the view is announced with its own class again.
 */
fun View.setAccessibilityRole(role: String = Button::class.java.name, enabled: Boolean = true) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (enabled) {
                info.className = role
            }
        }
    }
}
