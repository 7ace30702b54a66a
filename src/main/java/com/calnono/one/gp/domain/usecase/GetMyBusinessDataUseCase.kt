/*
 * Each collection emits the operative state's config exactly once and then completes; a null
 * config is emitted as well, not skipped.
 */
package com.calnono.one.gp.domain.usecase

import app.prinomex.api.OperativeState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gp.model.GpMyBusinessModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The global position's my-business tile data; null while none is held.
 */
class GetMyBusinessDataUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: OperativeState
) : FlowUseCase<Unit, GpMyBusinessModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<GpMyBusinessModel?> = flow {
        // The config is read inside the flow block, so each collector gets the value current when
        // it collects, not when prepareFlow ran.
        emit(repository.config)
    }
}
