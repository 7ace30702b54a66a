/*
 * Handles the two Poland What's New navigation values that open the campaign screen; both lead to
 * a new PolandWhatsNewCampaignFragment.
 */
package ui.whatsnew.navigation

import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.whatsnew.common.PolandWhatsNewNavigation
import com.calnono.one.pl.whatsnew.ui.feature.campaign.PolandWhatsNewCampaignFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this handler to the app-scope multibound set of NavigationOptionHandler instances.
 */
@ContributesMultibinding(scope = AppScope::class)
class PolandWhatsNewNavigationHandler : NavigationOptionHandler {

    /**
     * Returns Unit only after navigating; any other navigation value, including other
     * PolandWhatsNewNavigation entries, yields null, so the result shows whether this handler
     * acted.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        return when {
            navigationOption.navigation is PolandWhatsNewNavigation -> when (navigationOption.navigation) {
                PolandWhatsNewNavigation.WHATS_NEW_ACTIVE_CAMPAIGNS,
                PolandWhatsNewNavigation.WHATS_NEW_CAMPAIGN_LIST -> {
                    navigator.navigateTo(PolandWhatsNewCampaignFragment())
                    Unit
                }
                else -> null
            }

            else -> null
        }
    }
}
