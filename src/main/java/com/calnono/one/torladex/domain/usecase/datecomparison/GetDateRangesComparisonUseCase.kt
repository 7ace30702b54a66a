/*
 * Wraps one repository read of the stored date ranges as a flow use case: each collection calls
 * getDateRanges once and emits its result, and FlowUseCase handles the dispatching.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di.bindings.OffersRepository

class GetDateRangesComparisonUseCase(
    private val repository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, TorlaDexDateRanges>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<TorlaDexDateRanges> = flow {
        emit(repository.getDateRanges())
    }
}
