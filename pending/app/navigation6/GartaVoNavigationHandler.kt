/*
 * Routes GartaVo PIN change and device trust requests into GartaVoContainerFragment, as one
 * NavigationOptionHandler entry contributed to the AppScope multibinding.
 */
package app.navigation6

import injection.config.AppScope
import app.navigation20.navigateToFragment
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import com.calnono.one.pl.gartavo.ui.features.GartaVoContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Handles only CHANGE_PIN and DEVICE_TRUST. Any other option, including non-GartaVoNavigation
 * values, returns null and is left unhandled here.
 */
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class GartaVoNavigationHandler : NavigationOptionHandler {
    /**
     * The return type is inferred from the when: whatever navigateToFragment returns, or null.
     * Both accepted values open the same container fragment, so which one was requested is not
     * passed on from here.
     */
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ) =
        when {
            navigationOption.navigation is GartaVoNavigation &&
                (
                    navigationOption.navigation == GartaVoNavigation.CHANGE_PIN ||
                        navigationOption.navigation == GartaVoNavigation.DEVICE_TRUST
                    )
            ->
                navigateToFragment(GartaVoContainerFragment::class.java, navigator)

            else -> null
        }
}
