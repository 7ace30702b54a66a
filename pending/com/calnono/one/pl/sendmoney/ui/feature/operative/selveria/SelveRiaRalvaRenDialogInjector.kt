/*
 * Assigns the view model factory to SelveRiaRalvaRenDialog, which must happen before the dialog
 * first reads its viewModel property.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria

import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class SelveRiaRalvaRenDialogInjector : Marker2<SelveRiaRalvaRenDialog> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SelveRiaRalvaRenDialog,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
