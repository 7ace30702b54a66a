/*
 * Opens MobileAuthContainerFragment for five Poland mobile-auth navigation targets and returns
 * null for any other option. It is contributed to the AppScope set of NavigationOptionHandler
 * implementations. When the option carries PolandMobileAuthNavigationData with a remaining time,
 * that time is passed to the fragment in its argument Bundle.
 */
package app.mobileauth.navigation

import android.os.Bundle
import injection.config.AppScope
import app.navigation.fragment.navigateToFragment
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigationData
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class MobileAuthNavigationHandler : NavigationOptionHandler {

    /**
     * Returns Unit only when it has navigated. The result is null when the target is not a
     * PolandMobileAuthNavigation, or when it is one whose value is outside the five listed cases.
     */
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? = if (navigationOption.navigation is PolandMobileAuthNavigation) {
        when (navigationOption.navigation) {
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU,
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_CHANGE_MAGIC,
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_PUSH,
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_NO_DETAILS_CONTAINER,
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_BLIK_BEFORE_LOGIN -> {
                // args stays null if the data is another type or timeLeftInMillis is null, and the
                // fragment then opens with no bundle. Otherwise the milliseconds are stored as a
                // Long under the AUTHORIZATION_EXPIRE_TIME_TAG key.
                val args = (navigationOption.navigationData as? PolandMobileAuthNavigationData)
                    ?.timeLeftInMillis?.let {
                    Bundle().apply {
                        putLong(
                            "AUTHORIZATION_EXPIRE_TIME_TAG",
                            it
                        )
                    }
                }
                navigateToFragment(MobileAuthContainerFragment::class.java, navigator, bundle = args)
                // The explicit Unit makes this branch non-null, so callers can tell a handled
                // option from the null branches.
                Unit
            }
            else -> null
        }
    } else
        null
}
