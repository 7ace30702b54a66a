/*
 * Builds TopUpNewSharedViewModel from five injected providers. Each get() call resolves every
 * provider once and passes the results to createViewModel, which returns a new view model each
 * time. create only wraps the providers in a factory without resolving any of them, so
 * dependencies are fetched when get() runs, not when the factory is made. createViewModel can also
 * be called directly with ready instances, skipping the providers.
 */
package com.calnono.one.pl.topup.ui.featurenew.shared

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.FetchBankAccountsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetOperatorsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetSantanderContactsUseCase
import com.calnono.one.pl.topup.ui.featurenew.summary.TopUpSummaryItemsBuilder

class TopUpNewSharedViewModelFactory(
    private val fetchBankAccountsUseCase: a_2<FetchBankAccountsUseCase>,
    private val getOperatorsUseCase: a_2<GetOperatorsUseCase>,
    private val getSantanderContactsUseCase: a_2<GetSantanderContactsUseCase>,
    private val topupNewSummaryItemsProvider: a_2<TopUpSummaryItemsBuilder>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) : e_2<TopUpNewSharedViewModel> {

    /**
     * Resolves all five providers on every call; if any provider throws, no view model is built.
     */
    override fun get(): TopUpNewSharedViewModel {
        return createViewModel(
            fetchBankAccountsUseCase = fetchBankAccountsUseCase.get(),
            getOperatorsUseCase = getOperatorsUseCase.get(),
            getSantanderContactsUseCase = getSantanderContactsUseCase.get(),
            topupNewSummaryItemsProvider = topupNewSummaryItemsProvider.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            fetchBankAccountsUseCase: a_2<FetchBankAccountsUseCase>,
            getOperatorsUseCase: a_2<GetOperatorsUseCase>,
            getSantanderContactsUseCase: a_2<GetSantanderContactsUseCase>,
            topupNewSummaryItemsProvider: a_2<TopUpSummaryItemsBuilder>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ): TopUpNewSharedViewModelFactory = TopUpNewSharedViewModelFactory(
            fetchBankAccountsUseCase,
            getOperatorsUseCase,
            getSantanderContactsUseCase,
            topupNewSummaryItemsProvider,
            safeFlowUseCaseDelegate
        )

        @JvmStatic
        fun createViewModel(
            fetchBankAccountsUseCase: FetchBankAccountsUseCase,
            getOperatorsUseCase: GetOperatorsUseCase,
            getSantanderContactsUseCase: GetSantanderContactsUseCase,
            topupNewSummaryItemsProvider: TopUpSummaryItemsBuilder,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): TopUpNewSharedViewModel = TopUpNewSharedViewModel(
            fetchBankAccountsUseCase,
            getOperatorsUseCase,
            getSantanderContactsUseCase,
            topupNewSummaryItemsProvider,
            safeFlowUseCaseDelegate
        )
    }
}
