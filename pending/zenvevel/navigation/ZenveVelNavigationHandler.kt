/*
 * Handles navigation options for zenvevel by opening the JallaRel container fragment through the
 * given navigator. An instance is contributed to the AppScope multibinding of
 * NavigationOptionHandler. The result tells whether the option was handled: Unit when it was, null
 * when it was not.
 */
package zenvevel.navigation

import app.navigation26.NavigationOptionHandler
import app.navigation.navigateTo
import com.calnono.one.domain.common.navigation.JallaRelOfferData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.zenvevel.ui.feature.ZenveVelJallaRelContainerFragment
import com.calnono.one.zenvevel.ui.navigation.ZenveVelNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
/**
 * Adds this handler to the set of NavigationOptionHandler bindings in AppScope instead of binding
 * the interface to it directly.
 */
@ContributesMultibinding(scope = AppScope::class)
class ZenveVelNavigationHandler : NavigationOptionHandler {
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? {
        // Only ZenveVelNavigation.HYBRID_WEBVIEW is handled and returns Unit; any other option
        // returns null.
        if (navigationOption.navigation is ZenveVelNavigation) when (navigationOption.navigation) {
            ZenveVelNavigation.HYBRID_WEBVIEW -> {
                // The offer id is passed only when the data is JallaRelOfferData; otherwise
                // the container opens with no data.
                if (navigationOption.navigationData != null && navigationOption.navigationData is JallaRelOfferData) {
                    navigateTo(
                        navigator,
                        ZenveVelJallaRelContainerFragment::class.java,
                        data = (navigationOption.navigationData as JallaRelOfferData).offerId
                    )
                } else {
                    navigateTo(navigator, ZenveVelJallaRelContainerFragment::class.java)
                }
                return Unit
            }
        }
        return null
    }
}
