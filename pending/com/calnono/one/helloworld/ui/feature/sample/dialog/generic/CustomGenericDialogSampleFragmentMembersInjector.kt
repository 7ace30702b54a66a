/*
 * Assigns a ViewModelFactory to the viewModelFactory property of a
 * CustomGenericDialogSampleFragment through a static helper, so callers need no injector instance.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.generic

import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class CustomGenericDialogSampleFragmentMembersInjector : Marker2<CustomGenericDialogSampleFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: CustomGenericDialogSampleFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
