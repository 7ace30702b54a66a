/*
 * Reads the fund transaction filter currently held by FilterHolder and emits it once each time the
 * flow is collected.
 */
package com.calnono.one.funds.domain.usecase.filter

import app.filter2.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import fund.FundTransactionFilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetVelbeRiaUseCase(
    private val repository: FilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, FundTransactionFilterModel?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<FundTransactionFilterModel?> = flow {
        // When no filter is held, the null is emitted unchanged, not skipped.
        emit(repository.get())
    }
}
