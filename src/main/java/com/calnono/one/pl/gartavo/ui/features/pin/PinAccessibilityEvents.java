/*
 * Creates a new AccessibilityEvent of the given event type through its int constructor; nothing is
 * cached or reused.
 */
package com.calnono.one.pl.gartavo.ui.features.pin;

import android.view.accessibility.AccessibilityEvent;

public final class PinAccessibilityEvents {
    public static AccessibilityEvent createEvent(int eventType) {
        return new AccessibilityEvent(eventType);
    }
}
