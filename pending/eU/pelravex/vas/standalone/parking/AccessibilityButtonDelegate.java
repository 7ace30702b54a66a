/*
 * Makes a view report itself to accessibility services as a button and adds a labelled click
 * action, so screen readers announce both the role and what a tap does. ParkingInfoTileFragment
 * installs it on its explanation text view.
 */
package eu.pelravex.vas.standalone.parking;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.android.resource.MessageIds;

import eu.pelravex.vas.accessibility.AccessibilityHelper;
import eu.pelravex.vas.accessibility.RoleAction;

class AccessibilityButtonDelegate extends AccessibilityDelegateCompat {
    final ParkingInfoTileFragment fragment;

    AccessibilityButtonDelegate(ParkingInfoTileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The superclass call fills in the default node data first, and the role and custom action
        // are then added on top of it.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        AccessibilityHelper accessibilityHelper = AccessibilityHelper.INSTANCE;
        accessibilityHelper.applyRole(view.getContext(), accessibilityNodeInfoCompat, RoleAction.Role.BUTTON);
        // 16 is the click action id
        accessibilityHelper.addCustomAction(accessibilityNodeInfoCompat, 16, view.getResources().getString(MessageIds.clickActionLabel));
    }
}
