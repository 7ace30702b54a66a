/*
 * Supplies a static hook that sets an EvtaRixFragment's factory property to the given
 * ViewModelFactory.
 */
package com.calnono.one.evtarix.ui

import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class EvtaRixFragmentMembersInjector : Marker2<EvtaRixFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: EvtaRixFragment, viewModelFactory: ViewModelFactory
        ) {
            instance.factory = viewModelFactory
        }
    }
}
