/*
 * Singleton factory for the package's view actions. Each call returns a new action object, so
 * views that use them share nothing.
 */
package eu.pelravex.vas.accessibility;

public final class ViewActions {
    public static final ViewActions INSTANCE = new ViewActions();

    private ViewActions() {
    }

    public final TextNumberAction textAction(Number maxLength) {
        return new TextNumberAction(maxLength);
    }

    public final RoleAction roleAction(RoleAction.Role role) {
        return new RoleAction(role);
    }

    public final ViewPagerFocusBinder pagerAction() {
        return new ViewPagerFocusBinder();
    }
}
