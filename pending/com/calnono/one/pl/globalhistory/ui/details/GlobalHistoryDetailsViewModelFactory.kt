/*
 * Builds GlobalHistoryDetailsViewModel instances from five dependencies for the dependency graph.
 * get asks every provider for a value on each call and passes the results to newViewModel, so each
 * call yields a new view model built from whatever the providers return at that moment. create
 * only wraps the five providers into a factory, while newViewModel skips providers entirely and
 * builds the view model from ready values.
 */
package com.calnono.one.pl.globalhistory.ui.details

import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.globalhistory.domain.usecase.DownloadReceiptUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.IsHistoryLiteUseCase
import com.calnono.one.pl.globalhistory.ui.details.mapper.GlobalHistoryTransactionDetailsMapper
import globalhistory.filters.SearchState

class GlobalHistoryDetailsViewModelFactory(
    private val mapper: javax.inject.Provider<GlobalHistoryTransactionDetailsMapper>,
    private val dataHolder: javax.inject.Provider<SearchState>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<PolandSafeFlowUseCaseDelegate>,
    private val downloadReceiptUseCase: javax.inject.Provider<DownloadReceiptUseCase>,
    private val isHistoryLiteUseCase: javax.inject.Provider<IsHistoryLiteUseCase>
) : dagger.internal.Factory<GlobalHistoryDetailsViewModel> {

    /**
     * Providers are resolved here rather than in the constructor, so creating the factory does not
     * yet build a mapper, search state or any use case; each get call resolves all five again.
     */
    override fun get(): GlobalHistoryDetailsViewModel {
        return newViewModel(
            mapper.get(),
            dataHolder.get(),
            safeFlowUseCaseDelegate.get(),
            downloadReceiptUseCase.get(),
            isHistoryLiteUseCase.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            mapperProvider: javax.inject.Provider<GlobalHistoryTransactionDetailsMapper>,
            dataHolderProvider: javax.inject.Provider<SearchState>,
            safeFlowUseCaseDelegateProvider: javax.inject.Provider<PolandSafeFlowUseCaseDelegate>,
            downloadReceiptUseCaseProvider: javax.inject.Provider<DownloadReceiptUseCase>,
            isHistoryLiteUseCaseProvider: javax.inject.Provider<IsHistoryLiteUseCase>
        ): GlobalHistoryDetailsViewModelFactory {
            // Arguments are positional, so their order must match the constructor's parameter
            // order; all five provider types differ, so a swap fails to compile instead of
            // silently mixing dependencies.
            return GlobalHistoryDetailsViewModelFactory(
                mapperProvider,
                dataHolderProvider,
                safeFlowUseCaseDelegateProvider,
                downloadReceiptUseCaseProvider,
                isHistoryLiteUseCaseProvider
            )
        }

        @JvmStatic
        fun newViewModel(
            mapper: GlobalHistoryTransactionDetailsMapper,
            dataHolder: SearchState,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
            downloadReceiptUseCase: DownloadReceiptUseCase,
            isHistoryLiteUseCase: IsHistoryLiteUseCase
        ): GlobalHistoryDetailsViewModel {
            // Same positional rule as in create: mapper, search state, delegate, receipt use case,
            // then history-lite use case, matching the view model constructor.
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
