/*
 * Lets generated injection code set a RalleLioStartDialogFragment's three dependencies (a screen
 * provider, a localized string source and a view-model factory) through static setters. Each
 * setter assigns one field.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment

import com.calnono.one.presentation.navigation.ScreenProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class RalleLioStartDialogFragmentMembersInjector : dagger.MembersInjector<RalleLioStartDialogFragment> {
    companion object {
        @JvmStatic
        fun injectCoreFragmentProvider(instance: RalleLioStartDialogFragment, coreFragmentProvider: ScreenProvider) {
            // The screen provider goes into the fragment's cardsInfo field, so code reading that
            // field gets this provider.
            instance.cardsInfo = coreFragmentProvider
        }
        
        @JvmStatic
        fun injectStringLoader(instance: RalleLioStartDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
        
        @JvmStatic
        fun injectViewModelFactory(instance: RalleLioStartDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.factory = viewModelFactory
        }
        
    }
}
