/*
 * View action that gives a view an accessibility role by installing a RoleDelegate for the stored
 * role. The Role enum lists the three roles that AccessibilityHelper can describe.
 */
package eu.pelravex.vas.accessibility;

import android.view.View;

import kotlin.enums.EnumEntries;

public final class RoleAction implements ViewAction {
    private final Role role;

    public RoleAction(Role role) {
        this.role = role;
    }

    @Override
    public void perform(View view) {
        AccessibilityHelper.INSTANCE.setRoleDelegate(view, this.role);
    }

    public static enum Role {
        BUTTON,
        LIST,
        HEADER;

        private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries<Role> getEntries() {
            return ENTRIES;
        }
    }
}
