/*
 * Saves a date-ranges model through the repository as a flow use case: each collection calls
 * saveDateRanges once with the input and emits Unit after the call returns. An exception from the
 * call ends the flow instead.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di.bindings.OffersRepository

class StoreDateRangesComparisonUseCase(
    private val repository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexDateRanges, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: TorlaDexDateRanges): Flow<Unit> = flow {
        emit(repository.saveDateRanges(input))
    }
}
