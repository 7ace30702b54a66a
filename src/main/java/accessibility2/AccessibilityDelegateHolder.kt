/*
 * Declares the single method for types that install a View.AccessibilityDelegate.
 */
package accessibility2

import android.view.View

interface AccessibilityDelegateHolder {
    fun setAccessibilityDelegate(accessibilityDelegate: View.AccessibilityDelegate)
}
