/*
 * Handles navigation options whose navigation value is a ValsarexNavigation by opening
 * ValsarexContainerFragment with a "service_arg" string in its arguments. Each supported case only
 * differs in how that string is chosen, and any other option yields null so that other handlers in
 * the multibound set can be tried.
 */
package valsarex.navigation

import androidx.core.os.bundleOf
import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import app.navigation.navigateToFragmentClass
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.valsarex.ui.ui.ValsarexContainerFragment
import com.calnono.one.pl.navigation.domain.ValsarexDeeplinkData
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class ValsarexNavigationHandler : NavigationOptionHandler {

    /**
     * Returns null for non-Valsarex options and for Valsarex values outside the handled ones, and
     * a non-null Unit once navigation was started.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? =
        when (navigationOption.navigation) {
            is ValsarexNavigation -> {
                when (navigationOption.navigation) {
                    // This case ignores navigationData and always passes the deeplink of the
                    // TOP_UP entry.
                    ValsarexNavigation.M_COMMERCE_MULTIMEDIA -> {
                        navigateToFragmentClass(
                            navigator,
                            ValsarexContainerFragment::class.java,
                            bundleOf(
                                "service_arg"
                                        to ValsarexContainerFragment.Companion.ValsarexDeeplinks.TOP_UP.deeplink
                            )
                        )
                    }

                    ValsarexNavigation.TRANSPORT,
                    ValsarexNavigation.VALSAREX_LITE,
                    ValsarexNavigation.TICKETS_PARKING_TAXI -> {
                        // A safe cast: if navigationData is null or another type, data is null.
                        // For example, TRANSPORT with a ValsarexDeeplinkData whose deeplink is
                        // "abc" gives service_arg "abc", and TRANSPORT without data gives an empty
                        // string.
                        val data =
                            navigationOption.navigationData as? ValsarexDeeplinkData
                        val serviceArg = data?.deeplink ?: ""
                        navigateToFragmentClass(
                            navigator,
                            ValsarexContainerFragment::class.java,
                            bundleOf(
                                "service_arg" to serviceArg
                            )

                        )
                    }

                    else -> null
                }
            }
            else -> null
        }
}
