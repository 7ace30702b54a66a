/*
 * Static helpers, one for each injected field of TopupRalvaRenDialog, write a supplied value
 * straight onto the instance. The class itself implements MembersInjector for that dialog.
 */
package com.calnono.one.pl.topup.ui.feature.operative

import annotations.MethodMarker as c_2
import dagger.MembersInjector as b_2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TopupRalvaRenDialogMembersInjector : b_2<TopupRalvaRenDialog> {

    companion object {
        @JvmStatic
        @c_2
        fun injectStringLoader(instance: TopupRalvaRenDialog,
            stringLoader: LocalizedStrings): Unit {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @c_2
        fun injectViewModelFactory(instance: TopupRalvaRenDialog,
            viewModelFactory: ViewModelFactory): Unit {
            // This assignment must happen before the dialog's viewModel is first read.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
