package com.calnono.one.pl.valsarex.ui.ui.dialog

import annotations.MethodMarker
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Static helpers that hand a string loader and a view-model factory to a ValsarexInfoBottomSheet
 * through its setters.
 */
class ValsarexInfoBottomSheetInjector : Marker2<ValsarexInfoBottomSheet> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: ValsarexInfoBottomSheet, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: ValsarexInfoBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
