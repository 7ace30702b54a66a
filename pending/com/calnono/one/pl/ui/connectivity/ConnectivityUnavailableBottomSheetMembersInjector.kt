/*
 * Provides a static hook that writes a ViewModelFactory straight into a
 * ConnectivityUnavailableBottomSheet's viewModelFactory property, replacing any value already
 * there.
 */
package com.calnono.one.pl.ui.connectivity

import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

class ConnectivityUnavailableBottomSheetMembersInjector : MembersInjector<ConnectivityUnavailableBottomSheet> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: ConnectivityUnavailableBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
