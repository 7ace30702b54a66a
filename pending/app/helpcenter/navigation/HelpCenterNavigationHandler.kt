/*
 * Routes help-center navigation options to screens and is one of the navigation handlers
 * multibound into the app scope. navigate first checks that the option's navigation is a
 * HelpCenterNavigation, then maps three of its values to a screen or fragment. Every other value
 * yields null so that another handler can take the option.
 */
package app.helpcenter.navigation

import app.navigation20.navigateToFragment
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToScreen
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(
    scope = AppScope::class
)
internal class HelpCenterNavigationHandler(
    private val coreFragmentProvider: ScreenProvider
) : NavigationOptionHandler {

    // Returns null when the navigation is not handled here
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? =
        if (navigationOption.navigation is HelpCenterNavigation) {
            // Only CONTACT, HELP_CENTER_DIRECT_ONLINE_ADVISOR and
            // ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT produce a navigation. Any other
            // HelpCenterNavigation value falls to else and returns null.
            when (navigationOption.navigation) {
                // CONTACT opens the screen provider's vouchersScreen, not a help-center fragment.
                HelpCenterNavigation.CONTACT -> navigateToScreen(navigator, coreFragmentProvider.vouchersScreen)
                // The URL comes from the option's data only when that data is a WebviewData. For
                // any other data, withUrlParameters receives null.
                HelpCenterNavigation.HELP_CENTER_DIRECT_ONLINE_ADVISOR -> navigateToFragment(
                    fragmentClass = HelpCenterContainerFragment::class.java,
                    navigator = navigator,
                    arguments = HelpCenterContainerFragment.withUrlParameters(
                        navigationOption.navigationData.let { data ->
                            (data as? WebviewData)?.url
                        }
                    )
                )

                // No URL is passed here. The container is opened with the push-navigation flag set
                // to true instead.
                HelpCenterNavigation.ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT -> navigateToFragment(
                    fragmentClass = HelpCenterContainerFragment::class.java,
                    navigator = navigator,
                    arguments = HelpCenterContainerFragment.withPushNavigation(true)
                )

                else -> null
            }
        } else {
            // Options whose navigation is not a HelpCenterNavigation are never handled here.
            null
        }
}
