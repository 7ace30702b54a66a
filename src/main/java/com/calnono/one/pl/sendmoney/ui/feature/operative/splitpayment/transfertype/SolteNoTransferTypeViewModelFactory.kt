/*
 * Supplies SolteNoTransferTypeViewModel instances to Dagger from five providers. create only wraps
 * the providers in a factory. Each get() then asks every provider for a value and hands the values
 * to newInstance, which calls the view model constructor. Since get() queries the providers each
 * time, whether two view models share a dependency depends on how that provider is scoped.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchTransactionAvailabilityUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.StringPrefixer
import currency.format.CurrencyFormatOptions
import sendmoney.options.TransferOptionsMapper

/**
 * Holding providers rather than values defers resolving the dependencies until get() is called.
 */
class SolteNoTransferTypeViewModelFactory(
    private val fetchTransactionAvailabilityUseCase: javax.inject.Provider<FetchTransactionAvailabilityUseCase>,
    private val addPrefixIfNotContainsHelper: javax.inject.Provider<StringPrefixer>,
    private val splitPaymentTransferTypesMapper: javax.inject.Provider<TransferOptionsMapper>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val coreConfig: javax.inject.Provider<CurrencyFormatOptions>
) : e_2<SolteNoTransferTypeViewModel> {
    /**
     * The argument order here, in newInstance and in the view model constructor must stay aligned.
     * The five types are distinct, so a swap fails to compile instead of passing a wrong value.
     */
    override fun get(): SolteNoTransferTypeViewModel =
        newInstance(
            fetchTransactionAvailabilityUseCase.get(),
            addPrefixIfNotContainsHelper.get(),
            splitPaymentTransferTypesMapper.get(),
            safeFlowUseCaseDelegate.get(),
            coreConfig.get()
        )

    companion object {
        // Only stores the providers; no dependency is resolved until get() runs.
        @JvmStatic
        fun create(
            fetchTransactionAvailabilityUseCase: javax.inject.Provider<FetchTransactionAvailabilityUseCase>,
            addPrefixIfNotContainsHelper: javax.inject.Provider<StringPrefixer>,
            splitPaymentTransferTypesMapper: javax.inject.Provider<TransferOptionsMapper>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            coreConfig: javax.inject.Provider<CurrencyFormatOptions>
        ): SolteNoTransferTypeViewModelFactory =
            SolteNoTransferTypeViewModelFactory(
                fetchTransactionAvailabilityUseCase,
                addPrefixIfNotContainsHelper,
                splitPaymentTransferTypesMapper,
                safeFlowUseCaseDelegate,
                coreConfig
            )

        // Takes already-resolved values and calls the constructor directly; get() is its only
        // caller in this code.
        @JvmStatic
        fun newInstance(
            fetchTransactionAvailabilityUseCase: FetchTransactionAvailabilityUseCase,
            addPrefixIfNotContainsHelper: StringPrefixer,
            splitPaymentTransferTypesMapper: TransferOptionsMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            coreConfig: CurrencyFormatOptions
        ): SolteNoTransferTypeViewModel =
            SolteNoTransferTypeViewModel(
                fetchTransactionAvailabilityUseCase,
                addPrefixIfNotContainsHelper,
                splitPaymentTransferTypesMapper,
                safeFlowUseCaseDelegate,
                coreConfig
            )
    }
}
