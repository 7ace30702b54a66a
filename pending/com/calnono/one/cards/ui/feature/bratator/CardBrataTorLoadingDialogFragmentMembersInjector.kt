/*
 * Sets the four dependencies of a CardBrataTorLoadingDialogFragment. Each companion function
 * stores one argument in one of the fragment's properties and does nothing else, so the calls are
 * independent and may come in any order. Injector here is Marker2, imported under that alias.
 */
package com.calnono.one.cards.ui.feature.bratator

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection2.Marker2 as Injector

class CardBrataTorLoadingDialogFragmentMembersInjector :
    Injector<CardBrataTorLoadingDialogFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: CardBrataTorLoadingDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(
            instance: CardBrataTorLoadingDialogFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(
            instance: CardBrataTorLoadingDialogFragment,
            loadingManager: LoadingFragmentManager
        ) {
            // The dialog keeps the LoadingFragmentManager in loadingFragmentManager, while the
            // fragment injector stores the same type in loadingManager.
            instance.loadingFragmentManager = loadingManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: CardBrataTorLoadingDialogFragment,
            stringLoader: LocalizedStrings
        ) {
            // LocalizedStrings is stored as localizedStrings.
            instance.localizedStrings = stringLoader
        }
    }
}
