/*
 * Writes ten dependencies into a TransferOneInputFragment's fields, one static setter per field,
 * under Dagger's MembersInjector contract. Each setter only assigns the value it is given. It does
 * no checks and no ordering between fields, so the setters can run in any order. Until they run,
 * the fragment's fields do not hold these values, so the fragment should not read them before
 * injection. Everything the screen gets from the graph arrives this way, from the view-model
 * factory to the time manager and the analytics tracker.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.transfer.steps.TransferStepProvider
import app.viewmodel2.ViewModelFactory

class TransferOneInputMembersInjector : dagger.MembersInjector<TransferOneInputFragment> {

    companion object {
        @JvmStatic
        fun injectAccountDecorator(instance: TransferOneInputFragment, accountDecorator: AccountTextFormatter) {
            instance.accountDecorator = accountDecorator
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: TransferOneInputFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectOperativeDecorator(instance: TransferOneInputFragment, operativeDecorator: SendMoneyViewHelper) {
            instance.operativeDecorator = operativeDecorator
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: TransferOneInputFragment, gartaZaNavigator: GartaZaHandler) {
            instance.gartaZaNavigator = gartaZaNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: TransferOneInputFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: TransferOneInputFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: TransferOneInputFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTracker(instance: TransferOneInputFragment, tracker: AnalyticsTracker) {
            instance.tracker = tracker
        }

        @JvmStatic
        fun injectTransferFragmentProvider(instance: TransferOneInputFragment, transferFragmentProvider: TransferStepProvider) {
            instance.transferFragmentProvider = transferFragmentProvider
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TransferOneInputFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
