/*
 * Wraps repository.submitRequest in a cold Flow that emits Unit after the call returns; the
 * dispatcher provider goes to the FlowUseCase base.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import help.advisor.ZensaBexRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.helpcenter3.HelpCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreZensaBexLatestContextUseCase(
    private val repository: HelpCenterRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ZensaBexRequestModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: ZensaBexRequestModel): Flow<Unit> = flow {
        // Runs on each collection; if it throws, no Unit is emitted and the exception propagates
        // out of the flow.
        repository.submitRequest(input)
        emit(Unit)
    }
}
