/*
 * Assigns dependencies to a BraraVioAccountSelectionBottomSheet by writing fields directly. Each
 * static method sets exactly one field and returns nothing.
 */
package com.calnono.one.pl.braravio.ui.qbaccountselection

import annotations.MethodMarker
import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BraraVioAccountSelectionBottomSheet_MembersInjector : Injector<BraraVioAccountSelectionBottomSheet> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: BraraVioAccountSelectionBottomSheet,
            stringLoader: LocalizedStrings,
        ) {
            // The LocalizedStrings argument goes into the resourceProvider field, not into a field
            // named after the parameter.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: BraraVioAccountSelectionBottomSheet,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
