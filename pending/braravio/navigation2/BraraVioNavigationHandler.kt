/*
 * Routes quick balance navigation requests. When the option carries PolandBraraVioNavigation
 * QUICK_BALANCE or QUICK_BALANCE_SETTINGS, it opens BraraVioContainerFragment through the given
 * navigator and reports the request as handled; both values lead to the same container fragment.
 */
package braravio.navigation2

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.braravio.common.PolandBraraVioNavigation
import com.calnono.one.pl.braravio.ui.BraraVioContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import fragmentnavigation.navigateToFragment
import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import navigationresult.NavigationHandled

@AppScope
@ContributesMultibinding(AppScope::class)
class BraraVioNavigationHandler : NavigationOptionHandler {
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): NavigationHandled? {
        val navigation = navigationOption.navigation
        if (navigation is PolandBraraVioNavigation) {
            when (navigation) {
                PolandBraraVioNavigation.QUICK_BALANCE, PolandBraraVioNavigation.QUICK_BALANCE_SETTINGS -> {
                    navigateToFragment(
                        BraraVioContainerFragment::class.java,
                        navigator
                    )
                    return NavigationHandled
                }
                else -> {}
            }
        }
        // Null marks the option as not handled here. This covers non-BraraVio options and any
        // other PolandBraraVioNavigation value that drops into the empty else branch.
        return null
    }
}
