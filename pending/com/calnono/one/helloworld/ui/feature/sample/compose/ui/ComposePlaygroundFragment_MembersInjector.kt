/*
 * Assigns a supplied ViewModelFactory to a ComposePlaygroundFragment's viewModelFactory property
 * through a companion function that Java can call as a static method.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import app.protection.Marker
import app.viewmodel2.ViewModelFactory

class ComposePlaygroundFragment_MembersInjector : Marker<ComposePlaygroundFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ComposePlaygroundFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
