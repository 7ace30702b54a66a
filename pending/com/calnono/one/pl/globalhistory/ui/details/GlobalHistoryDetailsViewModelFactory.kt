package com.calnono.one.pl.globalhistory.ui.details

import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.globalhistory.domain.usecase.DownloadReceiptUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.IsHistoryLiteUseCase
import com.calnono.one.pl.globalhistory.ui.details.mapper.GlobalHistoryTransactionDetailsMapper
import globalhistory.filters.SearchState

/**
 * Holds providers rather than instances, so each get() asks every provider again and builds a new
 * view model.
 */
class GlobalHistoryDetailsViewModelFactory(
    private val mapper: L20.a_2<GlobalHistoryTransactionDetailsMapper>,
    private val dataHolder: L20.a_2<SearchState>,
    private val safeFlowUseCaseDelegate: L20.a_2<PolandSafeFlowUseCaseDelegate>,
    private val downloadReceiptUseCase: L20.a_2<DownloadReceiptUseCase>,
    private val isHistoryLiteUseCase: L20.a_2<IsHistoryLiteUseCase>
) : aW.e_2<GlobalHistoryDetailsViewModel> {

    override fun get(): GlobalHistoryDetailsViewModel {
        // Arguments are positional and must follow newViewModel's parameter order.
        return newViewModel(
            mapper.get(),
            dataHolder.get(),
            safeFlowUseCaseDelegate.get(),
            downloadReceiptUseCase.get(),
            isHistoryLiteUseCase.get()
        )
    }

    /**
     * create only stores the providers. No dependency is resolved until get() is called.
     */
    companion object Creator {
        @JvmStatic
        fun create(
            mapperProvider: L20.a_2<GlobalHistoryTransactionDetailsMapper>,
            dataHolderProvider: L20.a_2<SearchState>,
            safeFlowUseCaseDelegateProvider: L20.a_2<PolandSafeFlowUseCaseDelegate>,
            downloadReceiptUseCaseProvider: L20.a_2<DownloadReceiptUseCase>,
            isHistoryLiteUseCaseProvider: L20.a_2<IsHistoryLiteUseCase>
        ): GlobalHistoryDetailsViewModelFactory {
            return GlobalHistoryDetailsViewModelFactory(
                mapperProvider,
                dataHolderProvider,
                safeFlowUseCaseDelegateProvider,
                downloadReceiptUseCaseProvider,
                isHistoryLiteUseCaseProvider
            )
        }

        /**
         * Builds the view model from already resolved instances, with no provider involved.
         */
        @JvmStatic
        fun newViewModel(
            mapper: GlobalHistoryTransactionDetailsMapper,
            dataHolder: SearchState,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
            downloadReceiptUseCase: DownloadReceiptUseCase,
            isHistoryLiteUseCase: IsHistoryLiteUseCase
        ): GlobalHistoryDetailsViewModel {
            return GlobalHistoryDetailsViewModel(
                mapper,
                dataHolder,
                safeFlowUseCaseDelegate,
                downloadReceiptUseCase,
                isHistoryLiteUseCase
            )
        }
    }
}
