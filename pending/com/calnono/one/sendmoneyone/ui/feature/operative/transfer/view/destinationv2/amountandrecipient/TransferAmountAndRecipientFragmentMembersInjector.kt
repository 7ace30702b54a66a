/*
 * Supplies a TransferAmountAndRecipientFragment with its dependencies, with one static method per
 * dependency. Each method either stores the given object in one field of the fragment or passes it
 * to one setter. The fragment must already exist when a method is called, and no method reads the
 * fragment or looks at its argument beyond handing it on. Several target fields are named
 * differently from their parameters, so check each assignment to see where each object ends up.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.config.SettingsStore
import injection2.Marker2
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.CountryErrorMapper
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.transfer.steps.TransferStepProvider
import sendmoney.transfer.operative.AmountRecipientValidator
import app.viewmodel2.ViewModelFactory

class TransferAmountAndRecipientFragmentMembersInjector : Marker2<TransferAmountAndRecipientFragment> {
    /**
     * Holds every injection method, and none of them keeps any state of its own between calls.
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectAccountDecorator(instance: TransferAmountAndRecipientFragment, accountDecorator: AccountTextFormatter) {
            // The formatter is stored in navigationHelper, not in a field named after the
            // parameter.
            instance.navigationHelper = accountDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectCountryFlowErrorDelegate(
            instance: TransferAmountAndRecipientFragment,
            countryFlowErrorDelegate: AmountRecipientValidator
        ) {
            // The validator is stored as errorMapper.
            instance.errorMapper = countryFlowErrorDelegate
        }

        @JvmStatic
        @MethodMarker
        fun injectExternalNavigator(instance: TransferAmountAndRecipientFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectFlameProgressbarManager(
            instance: TransferAmountAndRecipientFragment,
            flameProgressbarManager: FlameProgressBarHolder
        ) {
            instance.progressBarHolder = flameProgressbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(instance: TransferAmountAndRecipientFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectSendMoneyErrorHandler(
            instance: TransferAmountAndRecipientFragment,
            sendMoneyErrorHandler: CountryErrorMapper
        ) {
            // The CountryErrorMapper goes into errorMessages, while errorMapper holds the
            // validator set above.
            instance.errorMessages = sendMoneyErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticConfig(instance: TransferAmountAndRecipientFragment, staticConfig: SettingsStore) {
            // The settings store is kept in fragmentHost.
            instance.fragmentHost = staticConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TransferAmountAndRecipientFragment, stringLoader: LocalizedStrings) {
            // The strings go through the setResources setter instead of a direct field write.
            instance.setResources(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TransferAmountAndRecipientFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTransferFragmentProvider(
            instance: TransferAmountAndRecipientFragment,
            transferFragmentProvider: TransferStepProvider
        ) {
            // The step provider is passed to setAmountConfig instead of being assigned.
            instance.setAmountConfig(transferFragmentProvider)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TransferAmountAndRecipientFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
