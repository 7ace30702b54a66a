/*
 * Base for use cases that turn one input into a Flow: prepare wraps the subclass's prepareFlow so
 * that upstream work runs on dispatcher(), which is the IO context unless a subclass overrides it.
 */
package com.calnono.one.domain.usecase.flow

import app.common.kotlin.ApiMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<T, R>(protected open val dispatcherProvider: DispatcherProvider) {

    protected open fun dispatcher(): CoroutineContext = dispatcherProvider.io()

    @ApiMarker
    @Suppress("FunctionNaming")
    fun prepare(input: T): Flow<R> {
        return prepareFlow(input).flowOn(dispatcher())
    }

    /**
     * Receives the input prepare was given, unchanged.
     */
    protected abstract fun prepareFlow(input: T): Flow<R>

}
