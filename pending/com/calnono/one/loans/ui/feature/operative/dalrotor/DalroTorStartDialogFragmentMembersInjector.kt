/*
 * Static setters that each assign one of the fragment's four injected lateinit properties from an
 * already-resolved dependency and do nothing else. Any field whose setter has not run stays
 * uninitialized and throws when the fragment reads it. The class itself declares no instance
 * members; all behaviour sits in the companion object.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor

import injection.InstanceInjector as b_2
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class DalroTorStartDialogFragmentMembersInjector : b_2<DalroTorStartDialogFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: DalroTorStartDialogFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DalroTorStartDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: DalroTorStartDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectCoreFragmentProvider(instance: DalroTorStartDialogFragment, coreFragmentProvider: ScreenProvider) {
            instance.coreFragmentProvider = coreFragmentProvider
        }
    }
}
