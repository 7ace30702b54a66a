/*
 * Exposes the full bank account list from fetchRecurringTransactionTypes as a flow use case that
 * takes no input. The flow emits a Result holding the list on success or a CancelState on failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.BlikBankAccountModel
import blik2.CancelState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class FetchBlikBankAccountsUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<BlikBankAccountModel>, CancelState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<List<BlikBankAccountModel>, CancelState>> = flow {
        // FetchBlikBankAccountDataUseCase uses this same call but filters the list down to one
        // account by number.
        when (val result = blikRepository.fetchRecurringTransactionTypes()) {
            is Result.Success -> emit(result.data.success())
            is Result.Failure -> emit(result.error.failure())
        }
    }
}
