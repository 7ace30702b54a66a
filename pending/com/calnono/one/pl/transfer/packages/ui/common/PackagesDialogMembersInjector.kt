/*
 * Two static setters for DefaultPackagesDialog: one stores a LocalizedStrings in its
 * stringProvider field, the other stores a ViewModelFactory in its viewModelFactory field.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PackagesDialogMembersInjector : MembersInjector<DefaultPackagesDialog> {

    companion object {

        @JvmStatic
        fun injectStringLoader(instance: DefaultPackagesDialog, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DefaultPackagesDialog, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
