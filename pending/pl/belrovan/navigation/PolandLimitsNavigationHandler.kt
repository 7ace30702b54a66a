/*
 * Opens the Poland limits screens when the app's navigation option handlers are asked to route an
 * option, and is contributed into the app-scoped set of NavigationOptionHandler entries. navigate
 * returns Unit after it has opened a container fragment and null for any option it does not
 * handle, so the result tells the caller whether this handler took the option.
 */
package pl.belrovan.navigation

import app.navigation26.NavigationOptionHandler
import app.navigation.navigateToFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.calnono.one.pl.quadazo.ui.feature.edit.PolandQuadaZoEditContainerFragment
import com.calnono.one.pl.quadazo.ui.feature.preview.PolandQuadaZoPreviewContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PolandLimitsNavigationHandler : NavigationOptionHandler {
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption,
    ): Unit? {
        // The type check lets the when match PolandQuadaZoNavigation values directly.
        if (navigationOption.navigation is PolandQuadaZoNavigation) {
            when (navigationOption.navigation) {
                // Transfer limits open the preview container, a new fragment instance on each
                // call.
                PolandQuadaZoNavigation.TRANSFER_LIMITS -> {
                    navigateToFragment(
                        navigator,
                        PolandQuadaZoPreviewContainerFragment(),
                    )
                    return Unit
                }
                // Payment limits, active or not, share the edit container.
                PolandQuadaZoNavigation.PAYMENT_LIMITS,
                PolandQuadaZoNavigation.PAYMENT_LIMITS_ACTIVE -> {
                    navigateToFragment(
                        navigator,
                        PolandQuadaZoEditContainerFragment(),
                    )
                    return Unit
                }
            }
        }
        // Reached for any navigation value that is not a PolandQuadaZoNavigation.
        return null
    }
}
