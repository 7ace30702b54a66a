/*
 * Routes the two funds home navigation options to the funds container fragment and declines every
 * other option. Anvil adds it to the set of NavigationOptionHandler bindings in AppScope.
 */
package funds.navigation

import injection.config.AppScope
import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.funds.domain.navigation.FundsNavigation
import com.calnono.one.funds.ui.feature.FundsContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(AppScope::class)
class FundsNavigationHandler : NavigationOptionHandler {

    /**
     * Returns the navigation call's result when it handles the option and null otherwise, so a
     * null result means this handler did not act.
     */
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? =
        if (navigationOption.navigation is FundsNavigation &&
            navigationOption.navigation.let {
                it == FundsNavigation.FUNDS_HOME ||
                        it == FundsNavigation.FUNDS_HOME_MY_BUSINESS
            }
        ) {
            FragmentNavigation.navigateToFragmentClass(
                navigator,
                FundsContainerFragment::class.java
            )
        } else {
            null
        }
}
