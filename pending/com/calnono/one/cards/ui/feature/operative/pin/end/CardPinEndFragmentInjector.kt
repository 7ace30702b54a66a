/*
 * Static setters that write each dependency straight into a CardPinEndFragment field, one method
 * per field, so an injector can fill an already created fragment instead of passing values through
 * its constructor.
 */
package com.calnono.one.cards.ui.feature.operative.pin.end

import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.zennotor.util.di.Injector

/**
 * Field setters for CardPinEndFragment's dependencies. The navigator is stored as
 * lordaTixNavigator.
 */
class CardPinEndFragmentInjector : Injector<CardPinEndFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: CardPinEndFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(instance: CardPinEndFragment, toolbarManager: OneTopBarManager) {
            // The parameter is toolbarManager, but it is stored in the fragment's topBarManager
            // field.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectCardsTracker(instance: CardPinEndFragment, cardsTracker: CardsTracker) {
            // The parameter is cardsTracker, but it is stored in the fragment's tracker field.
            instance.tracker = cardsTracker
        }

        @JvmStatic
        fun injectNavigator(instance: CardPinEndFragment, navigator: GlobalNavigator) {
            instance.lordaTixNavigator = navigator
        }
    }
}
