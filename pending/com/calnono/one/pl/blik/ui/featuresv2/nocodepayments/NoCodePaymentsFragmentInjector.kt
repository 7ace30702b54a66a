/*
 * Fills the fields of a NoCodePaymentsFragment with one static helper per dependency. Each helper
 * assigns its argument to a single field, except the resources helper, which goes through
 * setResources. The helpers keep no state and check nothing, so calling one a second time
 * overwrites the earlier value.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import analytics2.AnalyticsTracker
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class NoCodePaymentsFragmentInjector : dagger.MembersInjector<NoCodePaymentsFragment> {
    companion object {
        @JvmStatic
        fun injectNavigator(instance: NoCodePaymentsFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectCoordinator(instance: NoCodePaymentsFragment, navigator: BlikNavigator) {
            // The coordinator field takes a BlikNavigator and is kept apart from navigator, which
            // injectNavigator fills with NavigationCommands.
            instance.coordinator = navigator
        }

        @JvmStatic
        fun injectViewModelFactoryProvider(instance: NoCodePaymentsFragment, sharedViewModelFactory: AliasesViewModel.Factory) {
            // viewModelFactoryProvider holds the AliasesViewModel.Factory and is a separate field
            // from viewModelFactory, which injectViewModelFactory sets.
            instance.viewModelFactoryProvider = sharedViewModelFactory
        }

        @JvmStatic
        fun injectResources(instance: NoCodePaymentsFragment, stringLoader: LocalizedStrings) {
            instance.setResources(stringLoader)
        }

        @JvmStatic
        fun injectTopBarManager(instance: NoCodePaymentsFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectAnalyticsTracker(instance: NoCodePaymentsFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: NoCodePaymentsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
