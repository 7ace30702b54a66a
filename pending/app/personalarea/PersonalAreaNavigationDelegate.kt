/*
 * Maps a navigation option to a fragment screen and opens it through the given navigator. Options
 * whose navigation is a PolandPersonalAreaNavigation are matched in the first branch, and every
 * other navigation is compared against PersonalAreaNavigation and PolandWebViewNavigation
 * constants in the second. An option matched in neither branch produces null and opens nothing.
 */
package app.personalarea

import injection.config.AppScope
import app.fragmentnavigation.navigateToFragment
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.personalarea.ui.feature.PersonalAreaContainerFragment
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.calnono.one.pl.personalarea.ui.feature.PolandPersonalAreaContainerFragment
import com.calnono.one.pl.personalarea.ui.feature.biometricscreen.BiometricSetupFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsContainerFragment
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this handler to the AppScope multibinding of NavigationOptionHandler, so it is
 * reached as one member of that collection rather than injected by its own type.
 */
@ContributesMultibinding(scope = AppScope::class)
class PersonalAreaNavigationDelegate : NavigationOptionHandler {
    /**
     * The Unit? result shows whether this handler acted: each matched branch returns the
     * navigateToFragment result, and an unmatched option returns null.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        // The type check runs first, so the Poland personal-area constants are compared only
        // inside the first when. A PolandPersonalAreaNavigation value not listed there returns
        // null and never reaches the second when.
        return if (navigationOption.navigation is PolandPersonalAreaNavigation) {
            when (navigationOption.navigation) {
                PolandPersonalAreaNavigation.DISABLE_BIOMETRIC_WHEN_ADDED_NEW_FINGERPRINT -> {
                    // Opens BiometricSetupFragment with the argument bundle built by the Poland
                    // container's createArgs, with withBiometrics set to true.
                    navigateToFragment(
                        BiometricSetupFragment::class.java,
                        navigator,
                        args = PolandPersonalAreaContainerFragment.createArgs(withBiometrics = true)
                    )
                }

                // GDPR_WEBVIEW and AUTOPAY_CONSENT both open the Poland container with no
                // arguments, so they land on the same screen.
                PolandPersonalAreaNavigation.GDPR_WEBVIEW -> {
                    navigateToFragment(PolandPersonalAreaContainerFragment::class.java, navigator)
                }

                PolandPersonalAreaNavigation.AUTOPAY_CONSENT -> {
                    navigateToFragment(PolandPersonalAreaContainerFragment::class.java, navigator)
                }

                else -> null
            }
        } else {
            when (navigationOption.navigation) {
                // Two alias options share this branch and open the generic container. The loan
                // alias option below opens the Poland container instead.
                PersonalAreaNavigation.SHORTCUT_CHANGEALIAS, PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS -> {
                    navigateToFragment(PersonalAreaContainerFragment::class.java, navigator)
                }

                PersonalAreaNavigation.PERSONAL_AREA_LOAN_CHANGE_ALIAS -> {
                    navigateToFragment(PolandPersonalAreaContainerFragment::class.java, navigator)
                }

                // Both alert options open notification settings with no arguments. The account,
                // card and saving options below open the same fragment with a createArgs value of
                // ACCOUNT, CARD or SAVING.
                PolandWebViewNavigation.SHORTCUT_ALERTS24,
                PolandWebViewNavigation.NOTIFICATIONS_CONFIGURE_ALERTS -> {
                    navigateToFragment(PolandNotificationsSettingsContainerFragment::class.java, navigator)
                }

                PolandWebViewNavigation.ACCOUNT_CONFIGURE_ALERTS -> {
                    navigateToFragment(
                        PolandNotificationsSettingsContainerFragment::class.java,
                        navigator,
                        args = PolandNotificationsSettingsContainerFragment.createArgs("ACCOUNT")
                    )
                }

                PolandWebViewNavigation.CARD_CONFIGURE_ALERTS -> {
                    navigateToFragment(
                        PolandNotificationsSettingsContainerFragment::class.java,
                        navigator,
                        args = PolandNotificationsSettingsContainerFragment.createArgs("CARD")
                    )
                }

                PolandWebViewNavigation.SAVING_CONFIGURE_ALERTS -> {
                    navigateToFragment(
                        PolandNotificationsSettingsContainerFragment::class.java,
                        navigator,
                        args = PolandNotificationsSettingsContainerFragment.createArgs("SAVING")
                    )
                }

                else -> null
            }
        }
    }
}
