/*
 * Accessibility delegate that keeps the default node info from super and then sets the role
 * description text for its role. The text is resolved through the host view's context.
 */
package eu.pelravex.vas.accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.AccessibilityDelegateCompat;

public final class RoleDelegate extends AccessibilityDelegateCompat {
    final RoleAction.Role role;

    RoleDelegate(RoleAction.Role role) {
        this.role = role;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        AccessibilityHelper.INSTANCE.applyRole(host.getContext(), nodeInfo, this.role);
    }
}
