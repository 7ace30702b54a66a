/*
 * Assigns dependencies onto an already-created CardBlockStartDialogFragment by writing its mutable
 * properties, one property per static method. The injector keeps no state and its calls are
 * independent, so they can run in any order; each property is set only once its own call has run.
 */
package com.calnono.one.cards.ui.feature.operative.block

import app.navigation.share.CardErrorHandler
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import card.block.flow.CardBlockFlow
import com.calnono.one.presentation.navigation.ScreenProvider
import injection.InjectionMarker

class CardBlockStartDialogFragmentMembersInjector : InjectionMarker<CardBlockStartDialogFragment> {
    companion object {
        /**
         * JvmStatic lets Java-side wiring code call these as static methods on the class itself.
         */
        @JvmStatic
        fun injectCardErrorHandler(
            instance: CardBlockStartDialogFragment,
            cardErrorHandler: CardErrorHandler
        ) {
            instance.cardErrorHandler = cardErrorHandler
        }

        /**
         * Parameter names do not match their types here: coreFragmentProvider takes a
         * ScreenProvider, and fragmentProvider below takes a CardBlockFlow, so wire them by type.
         */
        @JvmStatic
        fun injectCoreFragmentProvider(
            instance: CardBlockStartDialogFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.coreFragmentProvider = coreFragmentProvider
        }

        @JvmStatic
        fun injectFragmentProvider(
            instance: CardBlockStartDialogFragment,
            fragmentProvider: CardBlockFlow
        ) {
            instance.fragmentProvider = fragmentProvider
        }

        @JvmStatic
        fun injectStringLoader(
            instance: CardBlockStartDialogFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CardBlockStartDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
