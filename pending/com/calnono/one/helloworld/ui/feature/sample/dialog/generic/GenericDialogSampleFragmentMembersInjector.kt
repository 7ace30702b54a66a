/*
 * Sets a GenericDialogSampleFragment's viewModelFactory property through a static helper, so the
 * fragment can be injected without an injector instance.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.generic

import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class GenericDialogSampleFragmentMembersInjector : Marker2<GenericDialogSampleFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: GenericDialogSampleFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
