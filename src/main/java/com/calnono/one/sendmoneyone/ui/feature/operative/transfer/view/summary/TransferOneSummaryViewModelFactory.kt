/*
 * Builds TransferOneSummaryViewModel instances from injected Providers of its five constructor
 * dependencies. create only wraps the providers; nothing is resolved until get, which asks every
 * provider for a value and passes the results to newInstance in constructor order.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetSummaryTransferOfferUseCase

class TransferOneSummaryViewModelFactory(
        private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        private val summaryDecoratorProvider: Provider<OperativeTransferInfoProvider>,
        private val sharedDataProvider: Provider<Store>,
        private val getSummaryTransferOfferUseCaseProvider: Provider<GetSummaryTransferOfferUseCase>,
        private val sendMoneyErrorHandlerProvider: Provider<CountryErrorMapper>
): Factory<TransferOneSummaryViewModel> {

    /**
     * Each call asks all five providers again and returns a new view model; whether the
     * dependencies are shared between calls depends on how the providers are scoped.
     */
    override fun get(): TransferOneSummaryViewModel =
        newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            summaryDecoratorProvider.get(),
            sharedDataProvider.get(),
            getSummaryTransferOfferUseCaseProvider.get(),
            sendMoneyErrorHandlerProvider.get()
        )
    companion object{

        // Resolves nothing; it only stores the providers for later get calls.
        @MethodMarker
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            summaryDecorator: Provider<OperativeTransferInfoProvider>,
            sharedDataInterface: Provider<Store>,
            getSummaryTransferOfferUseCase: Provider<GetSummaryTransferOfferUseCase>,
            sendMoneyErrorHandler: Provider<CountryErrorMapper>
                ): TransferOneSummaryViewModelFactory=
            TransferOneSummaryViewModelFactory(
                safeFlowUseCaseDelegate,
                summaryDecorator,
                sharedDataInterface,
                getSummaryTransferOfferUseCase,
                sendMoneyErrorHandler
            )

        // Without @JvmStatic, Java reaches this as
        // TransferOneSummaryViewModelFactory.Companion.newInstance; it builds the view model
        // directly from ready instances and does not use any provider.
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            summaryDecorator: OperativeTransferInfoProvider,
            sharedDataInterface: Store,
            getSummaryTransferOfferUseCase: GetSummaryTransferOfferUseCase,
            sendMoneyErrorHandler: CountryErrorMapper
        ): TransferOneSummaryViewModel =
            TransferOneSummaryViewModel(
                safeFlowUseCaseDelegate,
                summaryDecorator,
                sharedDataInterface,
                getSummaryTransferOfferUseCase,
                sendMoneyErrorHandler
            )
    }
}
