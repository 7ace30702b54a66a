/*
 * Handles navigation options whose navigation is a MailboxNavigation. The home value opens a new
 * MailboxContainerFragment, and the monitoring-incidents value passes the offer id, with the inbox
 * monitoring-incidents location, to the injected GartaZaHandler. Anvil contributes the class to
 * the AppScope multibinding of NavigationOptionHandler, and a Unit result tells the caller that
 * this handler acted.
 */
package gartaza.navigation

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.mailbox.common.navigation.MailboxNavigation
import com.calnono.one.mailbox.domain.navigation.MailboxNavigationData
import com.calnono.one.mailbox.ui.feature.MailboxContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import app.navigation26.NavigationOptionHandler
import optionhandler.navigateToFragment
import injection.config.AppScope
@ContributesMultibinding(AppScope::class)
class GartaZaNavigationHandler
@Inject
constructor(
    private val gartaZaNavigator: GartaZaHandler
) : NavigationOptionHandler {

    // Returns null when the option is not a mailbox navigation this handler knows.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        val navigation = navigationOption.navigation
        if (navigation is MailboxNavigation) {
            when (navigation) {
                MailboxNavigation.MAILBOX_HOME -> {
                    navigator.navigateToFragment(MailboxContainerFragment())
                    return Unit
                }
                // When navigationData is not a MailboxNavigationData, or its offerId is null, the
                // let block is skipped and control falls through to return null, so a missing
                // offer id counts as unhandled.
                MailboxNavigation.MAILBOX_MONITORING_INCIDENTS -> {
                    (navigationOption.navigationData as? MailboxNavigationData)?.offerId?.let {
                        gartaZaNavigator.processOffer(it, Location.INBOX.MONITORING_INCIDENTS)
                        return Unit
                    }
                }
                else -> {}
            }
        }
        // Reached for non-mailbox navigations, for any other MailboxNavigation value and for a
        // monitoring option without an offer id.
        return null
    }
}
