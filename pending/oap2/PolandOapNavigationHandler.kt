/*
 * A NavigationOptionHandler contributed to the b_2 multibinding that reacts to two OAP navigation
 * types. OapNavigation hides a PolandOapStartDialog. PolandOapNavigation navigates the
 * FragmentNavigator to a new PolandOapContainerFragment.
 */
package oap2

import injection.config.AppScope as b_2
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.oap.common.navigation.PolandOapNavigation
import com.calnono.one.pl.oap.ui.PolandOapContainerFragment
import com.calnono.one.pl.oap.ui.PolandOapStartDialog
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation26.NavigationOptionHandler
import navigation.navigateToFragment

@b_2
@ContributesMultibinding(
    scope = b_2::class
)
class PolandOapNavigationHandler : NavigationOptionHandler {

    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? {
        // The result is Unit only when one of the two branches ran. It is null for any other
        // navigation value, so a null result means this handler did nothing.
        return when (navigationOption.navigation) {
            is OapNavigation -> {
                navigator.hideDialog(PolandOapStartDialog())
                Unit
            }

            is PolandOapNavigation -> {
                navigator.navigateToFragment(fragment = PolandOapContainerFragment())
                Unit
            }

            else -> null
        }
    }
}
