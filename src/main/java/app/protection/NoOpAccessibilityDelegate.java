/*
 * Overrides every accessibility hook without calling the superclass. Events are never sent or
 * populated, node info is left unfilled, no virtual node provider is exposed and actions report
 * failure. A view given this delegate therefore offers nothing about its content to accessibility
 * services.
 */
package app.protection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Accessibility delegate that ignores every event and action.
 */
public final class NoOpAccessibilityDelegate extends View.AccessibilityDelegate {

    @Override
    public void sendAccessibilityEventUnchecked(final View host, final AccessibilityEvent event) {
        // no-op
    }

    /**
     * false signals that population did not complete. Nothing is added to the event.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(final View host, final AccessibilityEvent event) {
        return false;
    }

    @Override
    public void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event) {
        // no-op
    }

    /**
     * The superclass would fill info from the host view. Skipping it leaves the node without the
     * view's text, state or actions.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfo info) {
        // no-op
    }

    @Override
    public void onPopulateAccessibilityEvent(final View host, final AccessibilityEvent event) {
        // no-op
    }

    /**
     * false tells the framework not to send a child's event, so this parent stops events from its
     * descendants going upward.
     */
    @Override
    public boolean onRequestSendAccessibilityEvent(final ViewGroup host, final View child, final AccessibilityEvent event) {
        return false;
    }

    /**
     * Normally this builds and sends an event of eventType; here nothing is emitted.
     */
    @Override
    public void sendAccessibilityEvent(final View host, final int eventType) {
        // no-op
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(
            final View host, final AccessibilityNodeInfo info, final String extraDataKey, final Bundle arguments) {
        // no-op
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(final View host) {
        // null means the host exposes no virtual view hierarchy.
        return null;
    }

    @Override
    public boolean performAccessibilityAction(final View host, final int action, final Bundle args) {
        // false reports every requested action, such as a click or focus request, as not
        // performed.
        return false;
    }
}
