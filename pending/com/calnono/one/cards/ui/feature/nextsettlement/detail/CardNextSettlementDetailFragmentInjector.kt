/*
 * Supplies static setters that each store one dependency in a field of a
 * CardNextSettlementDetailFragment. Each setter assigns its argument straight to one field, so
 * calling it again replaces the earlier value. The parameter names do not always match the field
 * names, so check the body to see which field a setter fills.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import app.cards.tracker.CardsTracker
import app.cards2.CardsNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

class CardNextSettlementDetailFragmentInjector : Marker2<CardNextSettlementDetailFragment> {

    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: CardNextSettlementDetailFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The stringLoader argument is stored in the fragment's stringProvider field.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CardNextSettlementDetailFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: CardNextSettlementDetailFragment,
            globalNavigator: NavigationCommands,
        ) {
            // The globalNavigator argument is stored in the fragment's navigator field.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectCardsTracker(
            instance: CardNextSettlementDetailFragment,
            cardsTracker: CardsTracker,
        ) {
            instance.tracker = cardsTracker
        }

        @JvmStatic
        fun injectCardsNavigator(
            instance: CardNextSettlementDetailFragment,
            cardsNavigator: CardsNavigator,
        ) {
            // The cardsNavigator argument is stored in the fragment's sessionHandler field, not in
            // a field named after the navigator.
            instance.sessionHandler = cardsNavigator
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: CardNextSettlementDetailFragment,
            toolbarManager: OneTopBarManager,
        ) {
            // The toolbarManager argument is stored in the fragment's topBarManager field.
            instance.topBarManager = toolbarManager
        }
    }
}
