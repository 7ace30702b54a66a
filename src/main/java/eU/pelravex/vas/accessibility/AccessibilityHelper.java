/*
 * Stateless singleton that does the node-level accessibility work for the delegates in this
 * package. It maps a RoleAction.Role to a string resource for the role description and installs
 * role and edit-text delegates on views. It also reports text spelled out one character at a time.
 * applyMaxLength and setSpelledText go together, because the reported limit is sized for the
 * spelled-out text.
 */
package eu.pelravex.vas.accessibility;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.ViewCompat;
import app.android.resource.MessageIds;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import text2.StringUtilsKtKt;

public final class AccessibilityHelper {
    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    private AccessibilityHelper() {
    }

    private final int roleResource(RoleAction.Role role) {
        int resId;
        switch (role) {
            case BUTTON:
                resId = MessageIds.roleButton;
                break;
            case LIST:
                resId = MessageIds.roleList;
                break;
            case HEADER:
                resId = MessageIds.roleHeader;
                break;
            // All three roles are handled above. A null role fails earlier, at the switch, with a
            // NullPointerException.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return resId;
    }

    // Puts a space after every character so that screen readers spell the text out.
    private final String spellOut(CharSequence text) {
        String normalized = StringUtilsKtKt.removeWhitespace(text);
        Regex regex = new Regex(".");
        // The replacement leaves a trailing space after the last character, which trim removes.
        // For example, "AB1" becomes "A B 1".
        return StringsKt.trim(regex.replace(normalized, "$0 ")).toString();
    }

    public final void applyRole(Context context, AccessibilityNodeInfoCompat nodeInfo, RoleAction.Role role) {
        int roleResource = this.roleResource(role);
        nodeInfo.setRoleDescription((CharSequence)context.getResources().getText(roleResource));
    }

    public final void setRoleDelegate(View view, RoleAction.Role role) {
        ViewCompat.setAccessibilityDelegate(view, new RoleDelegate(role));
    }

    public final void setEditTextDelegate(TextView view, Integer maxLength) {
        ViewCompat.setAccessibilityDelegate(view, new EditTextDelegate(view, maxLength));
    }

    public final void applyMaxLength(AccessibilityNodeInfoCompat nodeInfo, int length) {
        // A field of n characters spells out to n characters plus n-1 spaces, so a length of 5
        // gives 9. A length of 0 or less gives a value below 1, and then no limit is set.
        int textLength = length * 2 - 1;
        if (textLength >= 1) {
            nodeInfo.setMaxTextLength(textLength);
        }
    }

    public final void addCustomAction(AccessibilityNodeInfoCompat nodeInfo, int id, String label) {
        nodeInfo.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(id, (CharSequence)label));
    }

    public final void setSpelledText(AccessibilityNodeInfoCompat nodeInfo, CharSequence source) {
        String string = this.spellOut(source);
        nodeInfo.setText((CharSequence)string);
    }
}
