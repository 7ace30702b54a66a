/*
 * Sets each dependency on a TransferNoSepaAutoFxFragment by assigning one of its properties, with
 * one static method per dependency. Each method only writes to the fragment it is given, so the
 * fragment must already exist. Calling a method again overwrites the earlier value. In several
 * methods the parameter name differs from the property it fills, so check the assignment to see
 * where each value ends up.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx

import annotations.MethodMarker
import app.sendmoney.mapping.CountryErrorMapper
import app.resources5.LocalizedStrings
import app.transfer.steps.TransferStepProvider
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class TransferNoSepaAutoFxMembersInjector : Marker2<TransferNoSepaAutoFxFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: TransferNoSepaAutoFxFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectSendMoneyErrorHandler(
            instance: TransferNoSepaAutoFxFragment,
            sendMoneyErrorHandler: CountryErrorMapper
        ) {
            // The CountryErrorMapper goes into navigationHelper, not into a property named after
            // the error handler.
            instance.navigationHelper = sendMoneyErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TransferNoSepaAutoFxFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TransferNoSepaAutoFxFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTracker(instance: TransferNoSepaAutoFxFragment, tracker: AnalyticsTracker) {
            instance.trackerHelper = tracker
        }

        @JvmStatic
        @MethodMarker
        fun injectTransferFragmentProvider(
            instance: TransferNoSepaAutoFxFragment,
            transferFragmentProvider: TransferStepProvider
        ) {
            // The TransferStepProvider is stored in brandConfig.
            instance.brandConfig = transferFragmentProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: TransferNoSepaAutoFxFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.factory = viewModelFactory
        }
    }

}
