/*
 * Static helper that writes a ViewModelFactory into RenlaVioFragment's lateinit field, which must
 * be filled before the fragment reads viewModel.
 */
package com.calnono.one.pl.renlavio.ui

import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class RenlaVioFragmentMembersInjector : Marker2<RenlaVioFragment> {
    companion object{
        @JvmStatic
        fun injectViewModelFactory(instance: RenlaVioFragment,
                                   viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
