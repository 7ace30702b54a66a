/*
 * Writes a ViewModelFactory into the fragment's lateinit field through a static method. The
 * fragment cannot create its view models until this assignment has happened.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix

import annotations.MethodMarker
import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class TransferPrefixBottomSheetFragmentInjector : Marker2<TransferPrefixBottomSheetFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TransferPrefixBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
