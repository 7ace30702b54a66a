/*
 * Provides member injection for QrRalvaRenDialog by assigning the supplied ViewModelFactory to its
 * lateinit field.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative

import annotations.MethodMarker
import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

class QrRalvaRenDialog_MembersInjector : MembersInjector<QrRalvaRenDialog> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: QrRalvaRenDialog,
            viewModelFactory: ViewModelFactory
        ) {
            // This must run before viewModel is first read, or that access throws.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
