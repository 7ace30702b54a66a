/*
 * Wraps TopupRepository.fetchAccounts as a flow use case that takes no input and yields one
 * Result: a list of accounts or a TopupAuthState.
 */
package com.calnono.one.pl.topup.domain.usecase

import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import topup.TopupAuthState
import topup.TopupBankAccountModel
import topup.repository.TopupRepository

class FetchBankAccountsUseCase(
    private val topupRepository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<TopupBankAccountModel>, TopupAuthState>>(dispatcherProvider) {

    /**
     * Unit input is ignored, and the cold flow calls fetchAccounts once per collection.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(topupRepository.fetchAccounts())
    }
}
