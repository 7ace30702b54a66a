/*
 * Writes dependencies into a BasketTransactionItemOptionsBottomSheetFragment through static
 * helpers, one per field: a LocalizedStrings, a ViewModelFactory and an ImageManager. Each helper
 * sets one field of the given fragment and touches nothing else, so they can run in any order, and
 * calling one again replaces the earlier value.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import com.calnono.one.presentation.manager.image.ImageManager
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BasketTransactionItemOptionsBottomSheetFragmentMembersInjector : MembersInjector<BasketTransactionItemOptionsBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: BasketTransactionItemOptionsBottomSheetFragment,
            stringLoader: LocalizedStrings
        ) {
            // The string loader goes into the fragment's resourceProvider field.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BasketTransactionItemOptionsBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectImageManager(
            instance: BasketTransactionItemOptionsBottomSheetFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }
    }
}
