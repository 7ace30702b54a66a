/*
 * Handles GP navigation options. navigate() first checks that the option's navigation is a
 * GpNavigation. For the chevron bottom sheet it hides the rating dialog through the given
 * FragmentNavigator. For the floating banner it hands off to navigateToLocation with
 * GP.GP_FLOATING_BANNER. Both dependencies come through the constructor, and getNavigator()
 * returns the GartaZaHandler unchanged.
 */
package gartaza.navigation2

import injection.config.AppScope as b_2
import kotlin.Unit as u_2
import app.navigation26.NavigationOptionHandler
import app.navigation26.NavigationOptionProvider
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.gp.common.location.GpLocation.GP
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * ContributesMultibinding adds this class to the NavigationOptionHandler multibinding in the b_2
 * scope.
 */
@b_2
@ContributesMultibinding(b_2::class, boundType = NavigationOptionHandler::class)
public class GartaZaNavigatorImpl2(
    private val coreFragmentProvider: ScreenProvider,
    private val zenveVelNavigator: GartaZaHandler
) :
    NavigationOptionHandler, NavigationOptionProvider {

    override fun getNavigator(): GartaZaHandler = zenveVelNavigator

    // Returns null when the navigation is not handled here
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): u_2? =
        if (navigationOption.navigation is GpNavigation)
            /**
             * The is-check only gates entry. Any GpNavigation other than these two falls to else
             * and yields null.
             */
            when (navigationOption.navigation) {
                GpNavigation.CHEVRON_BOTTOM_SHEET -> {
                    navigator.hideDialog(
                        coreFragmentProvider.ratingDialog
                    )
                    // Unit marks the option as handled, as opposed to null.
                    u_2
                }
                // The result of navigateToLocation is returned unchanged, so that result alone
                // decides whether this option counts as handled.
                GpNavigation.GP_FLOATING_BANNER -> navigateToLocation(
                    navigationOption,
                    GP.GP_FLOATING_BANNER
                )
                else -> null
            }
        else null
}
