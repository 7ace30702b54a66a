/*
 * Gives RalleLioSelectionFragment one static setter per dependency, and each setter writes the
 * given object straight into the matching field of the fragment instance. No setter reads or
 * checks another field, so the setters can run in any order, and each call overwrites whatever
 * that field held before.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection

import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import currency.format.CurrencyFormatOptions
import dagger.MembersInjector
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Holds no state of its own. All the work is in the companion's setters, which take the target
 * fragment as their first argument.
 */
class RalleLioSelectionFragmentInjector :
    MembersInjector<RalleLioSelectionFragment> {

    companion object {

        @JvmStatic
        fun injectCardsTracker(instance: RalleLioSelectionFragment, cardsTracker: CardsTracker) {
            instance.cardsTracker = cardsTracker
        }

        /**
         * The fragment's coreConfig field gets a CurrencyFormatOptions value, which is the type
         * this setter accepts.
         */
        @JvmStatic
        fun injectCoreConfig(instance: RalleLioSelectionFragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        /**
         * In the same way, the flameProgressBarManager field gets a FlameProgressBarHolder.
         */
        @JvmStatic
        fun injectFlameProgressBarManager(
            instance: RalleLioSelectionFragment,
            flameProgressBarManager: FlameProgressBarHolder
        ) {
            instance.flameProgressBarManager = flameProgressBarManager
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: RalleLioSelectionFragment, globalErrorHandler: ErrorHandler) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectStringLoader(instance: RalleLioSelectionFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: RalleLioSelectionFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RalleLioSelectionFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
