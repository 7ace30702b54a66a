/*
 * Sets the fragment's dependencies one at a time: each static method writes one value into a field
 * of an already created MelmeRenCancelDialogFragment. Parameter names differ from the target
 * fields, so externalNavigator goes into navigator and stringLoader goes into resourceProvider.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.cancel

import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class MelmeRenCancelDialogFragmentMembersInjector : dagger.MembersInjector<MelmeRenCancelDialogFragment> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(instance: MelmeRenCancelDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectExternalNavigator(instance: MelmeRenCancelDialogFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: MelmeRenCancelDialogFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }
    }
}
