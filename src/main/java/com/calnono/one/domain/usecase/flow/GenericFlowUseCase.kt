/*
 * Like FlowUseCase, except the caller picks the result type on each call: prepare passes a
 * Class<R> to prepareFlow and runs upstream work on dispatcher(), which defaults to IO.
 */
package com.calnono.one.domain.usecase.flow

import app.common.kotlin.ApiMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@ApiMarker
abstract class GenericFlowUseCase<T>(protected open val dispatcherProvider: DispatcherProvider) {

    @Suppress("FunctionNaming")
    fun <R> prepare(input: T, klass: Class<R>): Flow<R> {
        return prepareFlow(input, klass).flowOn(dispatcher())
    }

    /**
     * Reified form that reads R from the call site, so callers need no class argument.
     */
    inline fun <reified R> prepare(input: T): Flow<R> {
        return prepare(input, R::class.java)
    }

    protected open fun dispatcher(): CoroutineContext = dispatcherProvider.io()

    abstract fun <R> prepareFlow(input: T, klass: Class<R>): Flow<R>
}
