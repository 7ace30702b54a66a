/*
 * Routes carbon footprint navigation options. When an option carries a CarbonFootprintNavigation,
 * the handler closes the more dialog named by the ScreenProvider through the given navigator.
 * Every other option yields null.
 */
package app.carbonfootprint

import injection.config.AppScope as b_2
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation26.NavigationOptionHandler

/**
 * This class contains navigation logic of Carbon-Footprint feature module.
 */
@ContributesMultibinding(
    scope = b_2::class
)
class CarbonFootprintNavigationHandler(
    private var coreFragmentProvider: ScreenProvider
) : NavigationOptionHandler {

    /**
     * The result is whatever hideDialog returns for CARBON_FOOTPRINT, or null when the option
     * belongs to another feature.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption) =
        when (val navigation = navigationOption.navigation) {
            is CarbonFootprintNavigation -> {
                when (navigation) {
                    CarbonFootprintNavigation.CARBON_FOOTPRINT -> navigator.hideDialog(coreFragmentProvider.moreDialog)
                }
            }

            else -> null
        }
}
