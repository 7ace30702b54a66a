/*
 * Wraps TopupRepository.fetchOptions as a flow use case that takes no input and yields one Result:
 * a list of accounts or a TopupConfirmState.
 */
package com.calnono.one.pl.topup.domain.usecase

import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import topup.TopupBankAccountModel
import topup.TopupConfirmState
import topup.repository.TopupRepository

class FetchBluemediaAccountUseCase(
    private val topupRepository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<TopupBankAccountModel>, TopupConfirmState>>(dispatcherProvider) {

    /**
     * Unit input is ignored, and the cold flow calls fetchOptions once per collection.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(topupRepository.fetchOptions())
    }
}
