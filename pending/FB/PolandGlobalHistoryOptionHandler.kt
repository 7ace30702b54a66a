/*
 * Handles one navigation option for the app-scoped set of NavigationOptionHandler bindings.
 * navigate opens GlobalHistoryContainerFragment through navigateToFragment only when the option's
 * navigation is PolandGlobalHistoryNavigation.TRANSACTION_HISTORY. In that case it returns Unit to
 * mark the option as handled.
 */
package FB

import injection.config.AppScope
import app.navigation20.navigateToFragment
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PolandGlobalHistoryOptionHandler : NavigationOptionHandler {

    // Returns null when the option is not handled here
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? {
        if (navigationOption.navigation is PolandGlobalHistoryNavigation) {
            // This when has a single branch, so any other PolandGlobalHistoryNavigation value
            // falls through to the null return below.
            when (navigationOption.navigation) {
                PolandGlobalHistoryNavigation.TRANSACTION_HISTORY -> {
                    navigateToFragment(
                        GlobalHistoryContainerFragment::class.java,
                        navigator
                    )
                    return Unit
                }
            }
        }
        return null
    }
}
