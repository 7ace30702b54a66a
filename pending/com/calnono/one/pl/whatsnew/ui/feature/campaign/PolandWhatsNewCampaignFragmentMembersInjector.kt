/*
 * Static helpers that each put one dependency onto an already-created
 * PolandWhatsNewCampaignFragment, either by assigning a property or, for the navigator, by calling
 * the fragment's setter method.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.navigation.deeplink2.DeepLinkNavigationResolver
import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class PolandWhatsNewCampaignFragmentMembersInjector : Marker2<PolandWhatsNewCampaignFragment> {
    companion object {
        @JvmStatic
        fun injectDeepLinkIntentParser(
            instance: PolandWhatsNewCampaignFragment,
            deepLinkIntentParser: DeepLinkNavigationResolver
        ) {
            // The resolver goes into the fragment's navigationHelper property, whatever the
            // parameter name suggests.
            instance.navigationHelper = deepLinkIntentParser
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: PolandWhatsNewCampaignFragment, globalNavigator: NavigationCommands) {
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectOneTopBarManager(instance: PolandWhatsNewCampaignFragment, oneTopBarManager: OneTopBarManager) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PolandWhatsNewCampaignFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
