/*
 * Builds TransferRecipientViewModel instances by holding one Provider for each of the twelve
 * dependencies and resolving them only when an instance is requested. A call to get() pulls a
 * value from every provider and hands the values to createViewModel, which passes them on to the
 * view model constructor. The create function only wraps a set of providers in a new factory. The
 * providers are the only state here, so every get() call builds a new view model. Whether the
 * dependencies it receives are new or shared depends on how each Provider is scoped.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import annotations.MethodMarker
import app.transfer.steps.TransferRequestFactory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.home.GetListFavouritesSendMoneyUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.FindCountryAndCurrencyByStringUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import sendmoney.transfer.operative.TransferOperativeState
import ui.state.ResponseCallback

/**
 * The constructor stores providers rather than values, so no dependency is resolved when the
 * factory is built. The parameter order must match the order in which create passes its arguments,
 * because that call is positional.
 */
class TransferRecipientViewModelFactory(private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>, private val getListFavouritesSendMoneyUseCaseProvider: Provider<GetListFavouritesSendMoneyUseCase>, private val preValidateNewRecipientTransferUseCaseProvider: Provider<PreValidateNewRecipientTransferUseCase>, private val preValidateRecipientTransferUseCaseProvider: Provider<PreValidateRecipientTransferUseCase>, private val validateIbanOrCccUseCaseProvider: Provider<ValidateIbanOrCccForTransfersUseCase>, private val findCountryAndCurrencyByStringUseCaseProvider: Provider<FindCountryAndCurrencyByStringUseCase>, private val transferRequestProvider: Provider<TransferRequestFactory>, private val transferResponseManagerProvider: Provider<ResponseCallback>, private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>, private val recipientDelegateProvider: Provider<TransferOperativeState>, private val coreConfigProvider: Provider<CurrencyFormatOptions>, private val coreEventBusProvider: Provider<CoreEventBus>) : Factory<TransferRecipientViewModel> {
    /**
     * Every provider's get() is called exactly once per invocation. Named arguments tie each value
     * to its parameter, so reordering createViewModel's parameters would not break this call.
     */
    override fun get(): TransferRecipientViewModel = createViewModel(safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(), getListFavouritesSendMoneyUseCase = getListFavouritesSendMoneyUseCaseProvider.get(), preValidateNewRecipientTransferUseCase = preValidateNewRecipientTransferUseCaseProvider.get(), preValidateRecipientTransferUseCase = preValidateRecipientTransferUseCaseProvider.get(), validateIbanOrCccUseCase = validateIbanOrCccUseCaseProvider.get(), findCountryAndCurrencyByStringUseCase = findCountryAndCurrencyByStringUseCaseProvider.get(), transferRequest = transferRequestProvider.get(), transferResponseManager = transferResponseManagerProvider.get(), loadingViewModelManager = loadingViewModelManagerProvider.get(), recipientDelegate = recipientDelegateProvider.get(), coreConfig = coreConfigProvider.get(), coreEventBus = coreEventBusProvider.get())

    companion object {
        // @JvmStatic lets Java callers use this as a static method. It resolves nothing: it only
        // forwards the given providers, positionally and in constructor order, to a new factory.
        @JvmStatic
        @MethodMarker
        fun create(safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>, getListFavouritesSendMoneyUseCaseProvider: Provider<GetListFavouritesSendMoneyUseCase>, preValidateNewRecipientTransferUseCaseProvider: Provider<PreValidateNewRecipientTransferUseCase>, preValidateRecipientTransferUseCaseProvider: Provider<PreValidateRecipientTransferUseCase>, validateIbanOrCccUseCaseProvider: Provider<ValidateIbanOrCccForTransfersUseCase>, findCountryAndCurrencyByStringUseCaseProvider: Provider<FindCountryAndCurrencyByStringUseCase>, transferRequestProvider: Provider<TransferRequestFactory>, transferResponseManagerProvider: Provider<ResponseCallback>, loadingViewModelManagerProvider: Provider<LoadingViewModelManager>, recipientDelegateProvider: Provider<TransferOperativeState>, coreConfigProvider: Provider<CurrencyFormatOptions>, coreEventBusProvider: Provider<CoreEventBus>) = TransferRecipientViewModelFactory(safeFlowUseCaseDelegateProvider, getListFavouritesSendMoneyUseCaseProvider, preValidateNewRecipientTransferUseCaseProvider, preValidateRecipientTransferUseCaseProvider, validateIbanOrCccUseCaseProvider, findCountryAndCurrencyByStringUseCaseProvider, transferRequestProvider, transferResponseManagerProvider, loadingViewModelManagerProvider, recipientDelegateProvider, coreConfigProvider, coreEventBusProvider)

        // This has no @JvmStatic, so Java callers reach it through the Companion instance. It
        // takes dependencies that are already resolved and passes them positionally to the
        // TransferRecipientViewModel constructor, so their order must follow that constructor's
        // parameter list. It can also be called directly to bypass the providers, since get() is
        // the only path here that goes through them.
        @MethodMarker
        fun createViewModel(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, getListFavouritesSendMoneyUseCase: GetListFavouritesSendMoneyUseCase, preValidateNewRecipientTransferUseCase: PreValidateNewRecipientTransferUseCase, preValidateRecipientTransferUseCase: PreValidateRecipientTransferUseCase, validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase, findCountryAndCurrencyByStringUseCase: FindCountryAndCurrencyByStringUseCase, transferRequest: TransferRequestFactory, transferResponseManager: ResponseCallback, loadingViewModelManager: LoadingViewModelManager, recipientDelegate: TransferOperativeState, coreConfig: CurrencyFormatOptions, coreEventBus: CoreEventBus) = TransferRecipientViewModel(safeFlowUseCaseDelegate, getListFavouritesSendMoneyUseCase, preValidateNewRecipientTransferUseCase, preValidateRecipientTransferUseCase, validateIbanOrCccUseCase, findCountryAndCurrencyByStringUseCase, transferRequest, transferResponseManager, loadingViewModelManager, recipientDelegate, coreConfig, coreEventBus)
    }
}
