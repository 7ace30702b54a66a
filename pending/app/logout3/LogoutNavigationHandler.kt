/*
 * Handles logout navigation for the shared fragment navigator: when a navigation option carries a
 * LogoutNavigation, the navigator is asked to hide a dialog built by createFragment.
 */
package app.logout3

import injection.config.AppScope as b_2
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.logout.common.navigation.LogoutNavigation
import com.calnono.one.logout.ui.createFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject

/**
 * Contributed into the AppScope multibinding, so it is injected alongside the other
 * NavigationOptionHandler implementations.
 */
@ContributesMultibinding(scope = b_2::class)
class LogoutNavigationHandler @Inject constructor( private val coreFragmentProvider: ScreenProvider) : NavigationOptionHandler {
    /**
     * For any navigation that is not a LogoutNavigation, the safe cast yields null, nothing is
     * called and the result is null.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption) =
        (navigationOption.navigation as? LogoutNavigation)?.let {
            navigator.hideDialog(
                dialog = createFragment(),
            )
        }
}
