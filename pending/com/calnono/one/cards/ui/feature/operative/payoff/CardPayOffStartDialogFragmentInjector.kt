/*
 * Gives each dependency of CardPayOffStartDialogFragment to the fragment through a static helper
 * that takes the fragment and one value and writes one property. The helpers write separate
 * properties and read nothing, so they can run in any order, and the fragment only holds a
 * dependency once its helper has run.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import app.navigation.share.CardErrorHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import app.card.payoff.CardPayOffStepsConfig
import app.viewmodel2.ViewModelFactory

class CardPayOffStartDialogFragmentInjector : dagger.MembersInjector<CardPayOffStartDialogFragment> {

    companion object {

        @JvmStatic
        fun injectCardErrorHandler(instance: CardPayOffStartDialogFragment, cardErrorHandler: CardErrorHandler) {
            instance.errorHandler = cardErrorHandler
        }

        @JvmStatic
        fun injectCardPayOffConfig(instance: CardPayOffStartDialogFragment, cardPayOffConfig: CardPayOffConfig) {
            // The config is delivered through setZenredexSettings; the step config and screen
            // provider likewise go through setStepsProvider and setNavigationProvider.
            instance.zenredexSettings = cardPayOffConfig
        }

        @JvmStatic
        fun injectStepsProvider(instance: CardPayOffStartDialogFragment, cardPayOffStepsProvider: CardPayOffStepsConfig) {
            instance.stepsProvider = cardPayOffStepsProvider
        }

        @JvmStatic
        fun injectCoreFragmentProvider(instance: CardPayOffStartDialogFragment, coreFragmentProvider: ScreenProvider) {
            instance.navigationProvider = coreFragmentProvider
        }

        @JvmStatic
        fun injectViewModelFactory(instance: CardPayOffStartDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
