/*
 * Combines fragment navigation with navigation callbacks, adding a navigation-permission check and
 * a reset.
 */
package navigation5;

import com.calnono.one.presentation.navigation.NavigationCallbacks;

public interface NavigationController extends FragmentNavigator, NavigationCallbacks {
   boolean isNavigationAllowed();

   void resetNavigation2();
}
