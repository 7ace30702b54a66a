/*
 * Static injection helpers that each write one dependency into an already created subscriptions
 * fragment. The fragment should have them all before it reads any of them. Every helper assigns a
 * property directly except the result navigator, which goes through a setter method. The property
 * names differ from the injected types, for example the AlertsNavigator becomes flowController.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.navigation.alerts.AlertsNavigator
import subscription.presentation.SubscriptionMapper
import app.resources5.LocalizedStrings
import com.dorrebex.android.actions.SharedDataInterface
import app.viewmodel2.ViewModelFactory

class Alerts24SubscriptionsFragmentMembersInjector {

    companion object {

        @JvmStatic
        fun injectTopBarManager(instance: Alerts24SubscriptionsFragment, oneTopBarManager: OneTopBarManager) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: Alerts24SubscriptionsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFlowController(instance: Alerts24SubscriptionsFragment, internalNavigator: AlertsNavigator) {
            // The navigator is stored under the fragment's flowController name, so search by that
            // name when tracing navigation calls.
            instance.flowController = internalNavigator
        }

        @JvmStatic
        fun injectResultNavigator(instance: Alerts24SubscriptionsFragment, sharedDataInterface: SharedDataInterface) {
            // Goes through setResultNavigator rather than a property, so whatever that setter does
            // runs at injection time.
            instance.setResultNavigator(sharedDataInterface)
        }

        @JvmStatic
        fun injectStringProvider(instance: Alerts24SubscriptionsFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectAmountMapper(instance: Alerts24SubscriptionsFragment, alerts24SubscriptionsUiModelMapper: SubscriptionMapper) {
            // The SubscriptionMapper is kept under the amountMapper name.
            instance.amountMapper = alerts24SubscriptionsUiModelMapper
        }
    }
}
