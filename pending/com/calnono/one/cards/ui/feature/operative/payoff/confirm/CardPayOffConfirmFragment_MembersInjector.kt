/*
 * Hands each dependency of a CardPayOffConfirmFragment to that fragment by writing it into one of
 * the fragment's mutable fields. Every companion function takes the fragment and one value and
 * makes a single assignment. The twelve functions each write a different field, so the order of
 * calls does not change the outcome. No state is kept here between calls.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.confirm

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.card.payoff.CardPayOffStepsConfig
import app.cards.tracker.CardsTracker
import app.navigation.share.CardErrorHandler
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import cards.decorator.IbanFormatter
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.AndroidMarker

/**
 * Typed to CardPayOffConfirmFragment through AndroidMarker, but all the work lives in companion
 * functions, so injecting a fragment needs no instance of this class.
 */
class CardPayOffConfirmFragment_MembersInjector : AndroidMarker<CardPayOffConfirmFragment> {
    companion object {

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: CardPayOffConfirmFragment, stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: CardPayOffConfirmFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: CardPayOffConfirmFragment, viewModelFactory: ViewModelFactory) {
            // The ViewModelFactory is stored in the fragment's router field, so code that needs
            // the factory must read router.
            instance.router = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: CardPayOffConfirmFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(instance: CardPayOffConfirmFragment, oneTopBarManager: OneTopBarManager) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: CardPayOffConfirmFragment, trackerManager: AnalyticsTracker) {
            // The analytics tracker goes into amountFormatter, while the separate tracker field
            // gets the CardsTracker from injectTracker below.
            instance.amountFormatter = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectConfig(instance: CardPayOffConfirmFragment, config: CardPayOffConfig) {
            // The payoff config lands in payOffOptions and, in the next function, the steps config
            // lands in operativeData.
            instance.payOffOptions = config
        }

        @JvmStatic
        @MethodMarker
        fun injectStepsProvider(instance: CardPayOffConfirmFragment, cardPayOffStepsProvider: CardPayOffStepsConfig) {
            instance.operativeData = cardPayOffStepsProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectDecorator(instance: CardPayOffConfirmFragment, decorator: IbanFormatter) {
            instance.ibanFormatter = decorator
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorMapper(instance: CardPayOffConfirmFragment, cardErrorHandler: CardErrorHandler) {
            instance.errorMapper = cardErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectDialogManager(instance: CardPayOffConfirmFragment, sharedDataInterface: Store) {
            // The Store parameter becomes the fragment's dialogManager; nothing here checks its
            // type beyond Store.
            instance.dialogManager = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectTracker(instance: CardPayOffConfirmFragment, cardsTracker: CardsTracker) {
            instance.tracker = cardsTracker
        }
    }
}
