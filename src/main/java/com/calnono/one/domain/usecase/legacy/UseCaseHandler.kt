/*
 * Defines how use-case callbacks are run and cancelled, with the collection and array overloads
 * funnelling into the single-callback cancel.
 */
package com.calnono.one.domain.usecase.legacy

import com.calnono.one.domain.error.model.StringErrorOutput

interface UseCaseHandler
{
    fun <T, R, E> execute(callback: UseCaseCallback<T, R, E>?)

    fun cancel(callback: UseCaseCallback<*, *, *>?)

    // A null collection does nothing, and each element, even a null one, is passed to cancel.
    fun cancel(callbacks: Collection<UseCaseCallback<*,*,*>>?)
    {
        callbacks?.forEach { cancel(it) }
    }

    fun cancel(callbacks: Array<UseCaseCallback<*,*,*>>?)
    {
        callbacks?.forEach { cancel(it) }
    }
}
