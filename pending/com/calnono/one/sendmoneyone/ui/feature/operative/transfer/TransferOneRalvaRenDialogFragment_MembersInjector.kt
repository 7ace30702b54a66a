/*
 * Assigns dependencies to fields of TransferOneRalvaRenDialogFragment, with one static method per
 * field, each writing the given object straight onto the instance. The class implements Injector
 * for that fragment but declares nothing outside its companion. The methods don't read each
 * other's fields, so they can run in any order, and a second call for the same field replaces the
 * earlier value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer

import com.calnono.one.presentation.navigation.ScreenProvider
import com.zennotor.util.di.Injector
import app.sendmoney.mapping.CountryErrorMapper
import app.resources5.LocalizedStrings
import app.transfer.steps.TransferStepProvider
import app.viewmodel2.ViewModelFactory

class TransferOneRalvaRenDialogFragment_MembersInjector :
    Injector<TransferOneRalvaRenDialogFragment> {

    companion object {
        @JvmStatic
        fun injectCoreFragmentProvider(
            instance: TransferOneRalvaRenDialogFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.coreFragmentProvider = coreFragmentProvider
        }

        @JvmStatic
        fun injectFragmentProvider(
            instance: TransferOneRalvaRenDialogFragment,
            fragmentProvider: TransferStepProvider
        ) {
            instance.fragmentProvider = fragmentProvider
        }

        @JvmStatic
        fun injectSendMoneyErrorHandler(
            instance: TransferOneRalvaRenDialogFragment,
            sendMoneyErrorHandler: CountryErrorMapper
        ) {
            instance.sendMoneyErrorHandler = sendMoneyErrorHandler
        }

        @JvmStatic
        fun injectStringLoader(
            instance: TransferOneRalvaRenDialogFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TransferOneRalvaRenDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
