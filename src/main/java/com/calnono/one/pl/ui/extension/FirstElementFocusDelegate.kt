/*
 * Installed as a container's accessibility delegate, this redirects the first child
 * accessibility-focus event to a chosen view, at most once.
 */
package com.calnono.one.pl.ui.extension

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Moves the accessibility focus to [firstElement] the first time a child gains
 * accessibility focus, unless [firstElement] already has it.
 */
internal class FirstElementFocusDelegate(
    private val firstElement: View,
) : View.AccessibilityDelegate() {
    /**
     * Starts true if firstElement already has focus at construction, which disables the redirect
     * entirely.
     */
    private var focusHandled = firstElement.isAccessibilityFocused

    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent,
    ): Boolean {
        return if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && !focusHandled) {
            // The flag is set before the check, so the redirect never repeats; if firstElement
            // already holds focus, the child's event passes through.
            focusHandled = true
            firstElement
                .takeIf { !it.isAccessibilityFocused }
                ?.let { elementToFocus ->
                    child.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
                    elementToFocus.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    // Returning false stops the child's focus event from being sent after focus
                    // has moved.
                    false
                } ?: super.onRequestSendAccessibilityEvent(host, child, event)
        } else {
            super.onRequestSendAccessibilityEvent(host, child, event)
        }
    }
}
