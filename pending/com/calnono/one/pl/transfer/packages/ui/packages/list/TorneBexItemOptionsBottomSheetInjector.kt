/*
 * Sets TorneBexItemOptionsBottomSheetFragment's image manager, localized strings and view model
 * factory through static functions, each assigning one property of the given fragment. The
 * functions are independent of each other, and a repeated call overwrites the earlier value.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TorneBexItemOptionsBottomSheetInjector(
): Injector<TorneBexItemOptionsBottomSheetFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: TorneBexItemOptionsBottomSheetFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TorneBexItemOptionsBottomSheetFragment, stringLoader: LocalizedStrings) {
            // The stringLoader parameter is assigned to the fragment's localizedStrings property,
            // so the two names differ.
            instance.localizedStrings = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TorneBexItemOptionsBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
