/*
 * Routes a navigation option to the all-shortcuts container fragment when its payload is an
 * AllShortcutsNavigation value; the class is contributed as one of the app-scoped
 * NavigationOptionHandler multibindings.
 */
package allshortcuts2

import com.calnono.one.allshortcuts.domain.navigation.AllShortcutsNavigation
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass

@ContributesMultibinding(AppScope::class)
class AllShortcutsNavigationHandler : NavigationOptionHandler {
    /**
     * Returns null when the payload is of another type; both listed enum values open the same
     * container fragment.
     */
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption,
    ): Unit? = (navigationOption.navigation as? AllShortcutsNavigation)?.let {
        when (it) {
            AllShortcutsNavigation.EDIT_FAVOURITES, AllShortcutsNavigation.ALL_SHORTCUTS ->
                navigator.navigateToFragmentClass(AllShortcutsContainerFragment::class.java)
        }
    }
}
