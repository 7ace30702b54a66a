/*
 * Member-injection helpers for DalroTorStartDialogComposeFragment, where each static function
 * writes one dependency straight into a settable property of the given fragment. The four
 * functions are independent and can run in any order. The fragment holds all four dependencies
 * only after every one of them has been called.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose

import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import injection.InstanceInjector as Injector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class DalroTorStartDialogComposeFragmentMembersInjector :
    Injector<DalroTorStartDialogComposeFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: DalroTorStartDialogComposeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectCoreFragmentProvider(
            instance: DalroTorStartDialogComposeFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.coreFragmentProvider = coreFragmentProvider
        }

        @JvmStatic
        fun injectStringLoader(
            instance: DalroTorStartDialogComposeFragment,
            stringLoader: LocalizedStrings
        ) {
            // The stringLoader argument is stored in the fragment's stringProvider property.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: DalroTorStartDialogComposeFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }
    }
}
