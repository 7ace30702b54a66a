/*
 * Sets three dependencies on a PackageTransactionItemOptionsBottomSheetFragment: an image manager,
 * a view model factory and a localized-string source. Each static helper writes one property
 * directly, so they can run in any order, and a repeated call keeps the last value.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import dagger.MembersInjector as b_2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.image.ImageManager

class PackageTransactionItemOptionsBottomSheetFragmentInjector : b_2<PackageTransactionItemOptionsBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectImageManager(fragment: PackageTransactionItemOptionsBottomSheetFragment, imageManager: ImageManager) {
            fragment.imageManager = imageManager
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: PackageTransactionItemOptionsBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(fragment: PackageTransactionItemOptionsBottomSheetFragment, stringLoader: LocalizedStrings) {
            // The string loader is stored as resourceProvider.
            fragment.resourceProvider = stringLoader
        }
    }
}
