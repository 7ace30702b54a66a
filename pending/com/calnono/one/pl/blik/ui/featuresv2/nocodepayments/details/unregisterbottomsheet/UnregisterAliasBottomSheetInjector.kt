/*
 * Sets an UnregisterAliasBottomSheet's view-model factory, string loader and loading-fragment
 * manager from outside the sheet, with one static method per field, so each setter must run before
 * the sheet uses that field.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import app.protection.Marker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class UnregisterAliasBottomSheetInjector : Marker<UnregisterAliasBottomSheet> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: UnregisterAliasBottomSheet,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: UnregisterAliasBottomSheet,
            stringLoader: LocalizedStrings,
        ) {
            // The LocalizedStrings instance is stored in the field named resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: UnregisterAliasBottomSheet,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }
    }
}
