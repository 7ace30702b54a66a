/*
 * Provides static helpers that set each of the four injected fields of the removal dialog
 * fragment. Each helper assigns exactly one lateinit field on the given instance and does nothing
 * else.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove

import dagger.MembersInjector as b_2
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import app.resources5.LocalizedStrings
import app.transfer.error.ErrorDialogFactory
import app.viewmodel2.ViewModelFactory

class RemoveStandingOrderRalvaRenDialogFragmentInjector
    : b_2<RemoveStandingOrderRalvaRenDialogFragment> {

    // These helpers write directly to the public lateinit properties, so any rename or visibility
    // change on the fragment's fields must also be made here.
    companion object {
        @JvmStatic
        fun injectErrorHandler(
                instance: RemoveStandingOrderRalvaRenDialogFragment,
                errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLisboaSendMoneyHandlerError(
                instance: RemoveStandingOrderRalvaRenDialogFragment,
                lisboaSendMoneyHandlerError: ErrorDialogFactory
        ) {
            instance.lisboaSendMoneyHandlerError = lisboaSendMoneyHandlerError
        }

        @JvmStatic
        fun injectStringLoader(
                instance: RemoveStandingOrderRalvaRenDialogFragment,
                stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
                instance: RemoveStandingOrderRalvaRenDialogFragment,
                viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
