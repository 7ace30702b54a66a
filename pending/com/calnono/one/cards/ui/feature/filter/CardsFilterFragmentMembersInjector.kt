/*
 * Assigns dependencies into a CardsFilterFragment's fields through four static helpers, one per
 * field. Each helper only performs the assignment, so the calls are independent and can run in any
 * order.
 */
package com.calnono.one.cards.ui.feature.filter

import injection2.Marker2 as b_2
import cardsettings.CardFilterSettings
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Parameter and field names differ in three helpers: cardsConfig goes to settings, stringLoader to
 * resourceProvider, and toolbarManager to topBarManager.
 */
class CardsFilterFragmentMembersInjector : b_2<CardsFilterFragment> {
    companion object {
        @JvmStatic
        fun injectCardsConfig(
            instance: CardsFilterFragment,
            cardsConfig: CardFilterSettings,
        ) {
            instance.settings = cardsConfig
        }

        @JvmStatic
        fun injectStringLoader(
            instance: CardsFilterFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: CardsFilterFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CardsFilterFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
