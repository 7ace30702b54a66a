package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchTransactionAvailabilityUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.StringPrefixer
import currency.format.CurrencyFormatOptions
import sendmoney.options.TransferOptionsMapper

/**
 * This factory holds providers, not instances, so nothing is resolved until get() is called.
 */
class SolteNoTransferTypeViewModelFactory(
    private val fetchTransactionAvailabilityUseCase: L20.a_2<FetchTransactionAvailabilityUseCase>,
    private val addPrefixIfNotContainsHelper: L20.a_2<StringPrefixer>,
    private val splitPaymentTransferTypesMapper: L20.a_2<TransferOptionsMapper>,
    private val safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
    private val coreConfig: L20.a_2<CurrencyFormatOptions>
) : e_2<SolteNoTransferTypeViewModel> {
    /**
     * Every call builds a new view model from fresh provider results, and nothing is cached here.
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
        // create only wraps the providers and does not call get() on any of them.
        @JvmStatic
        fun create(
            fetchTransactionAvailabilityUseCase: L20.a_2<FetchTransactionAvailabilityUseCase>,
            addPrefixIfNotContainsHelper: L20.a_2<StringPrefixer>,
            splitPaymentTransferTypesMapper: L20.a_2<TransferOptionsMapper>,
            safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
            coreConfig: L20.a_2<CurrencyFormatOptions>
        ): SolteNoTransferTypeViewModelFactory =
            SolteNoTransferTypeViewModelFactory(
                fetchTransactionAvailabilityUseCase,
                addPrefixIfNotContainsHelper,
                splitPaymentTransferTypesMapper,
                safeFlowUseCaseDelegate,
                coreConfig
            )

        // This takes already resolved dependencies, so a view model can be built without
        // providers. The arguments are positional and must follow the view model constructor
        // order.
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
