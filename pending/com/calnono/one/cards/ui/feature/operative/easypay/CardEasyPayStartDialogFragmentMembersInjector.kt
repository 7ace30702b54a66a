/*
 * Static helpers that copy a ScreenProvider into the fragment's easyPayState field, a
 * LocalizedStrings into its resourceProvider field, and a ViewModelFactory into its
 * viewModelFactory field. Each helper only assigns its field, so the fragment must expose all
 * three as writable properties.
 */
package com.calnono.one.cards.ui.feature.operative.easypay

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.ScreenProvider
import injection2.Marker2

class CardEasyPayStartDialogFragmentMembersInjector :
    Marker2<CardEasyPayStartDialogFragment> {
    companion object {
        @JvmStatic
        fun injectCoreFragmentProvider(
            instance: CardEasyPayStartDialogFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.easyPayState = coreFragmentProvider
        }

        @JvmStatic
        fun injectStringLoader(instance: CardEasyPayStartDialogFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: CardEasyPayStartDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
