/*
 * Handles three bill-and-subscription navigation options by putting the questions screen from
 * ScreenProvider into the given navigator. navigate returns Unit when it handled the option and
 * null otherwise, so the caller can tell handled from unhandled requests. The class is contributed
 * as a multibinding, so it sits in a set beside other NavigationOptionHandler implementations.
 */
package garvovan.navigation

import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation26.NavigationOptionHandler

@ContributesMultibinding(AppScope::class)
class GarvoVanNavigationHandler constructor(
    private val coreFragmentProvider: ScreenProvider
) : NavigationOptionHandler {

    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        // The as? cast gives null for any navigation that is not a GarvoVanNavigation, and that
        // null fails the is check and falls through to return null.
        val predicate = navigationOption.navigation as? GarvoVanNavigation
        // Identity comparison against exactly three constants. Any other
        // GarvoVanNavigation value is not handled here.
        if (predicate is GarvoVanNavigation &&
            (predicate === GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS ||
                predicate === GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS ||
                predicate === GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTIONS_LAST_MONTHS)) {
            // All three options lead to the same screen, and the property is read from the
            // provider on each handled call.
            val fragment = coreFragmentProvider.questionsScreen
            navigator.replace(fragment)
            return Unit
        }
        return null
    }
}
