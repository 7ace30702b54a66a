/*
 * Stores a new fund transaction filter in FilterHolder and reports completion by emitting Unit
 * from a cold flow.
 */
package com.calnono.one.funds.domain.usecase.filter

import app.filter2.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import fund.FundTransactionFilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetVelbeRiaUseCase(
    private val repository: FilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<FundTransactionFilterModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: FundTransactionFilterModel): Flow<Unit> = flow {
        // The write happens only when the flow is collected. Building the flow alone changes
        // nothing.
        repository.setFilter(input)
        // Unit is emitted only after setFilter returns, so a collector that receives it knows the
        // filter was stored.
        emit(Unit)
    }
}
