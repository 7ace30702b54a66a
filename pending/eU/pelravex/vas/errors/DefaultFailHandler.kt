/*
 * Runs plain blocks, suspend blocks and coroutines so that any Throwable goes to one optional
 * ErrorHandler instead of propagating. getOrElse and callFailHandlerAsync return the fallback
 * after a failure, and runScoped and onFinish use them with Unit.
 */
package eu.pelravex.vas.errors

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DefaultFailHandler : ScopedTask {
    var handler: ErrorHandler? = null
        private set
    override val job: CoroutineExceptionHandler
        get() = ExceptionHandlerElement()
    override suspend fun runScoped(task: suspend () -> Unit) = callFailHandlerAsync(Unit, task)

    override fun <TReturn> getOrElse(fallback: TReturn, block: () -> TReturn) = try {
        block()
    } catch (ex: Throwable) {
        handler?.handle(ex)
        fallback
    }

    override fun setErrorHandler(handler: ErrorHandler?) {
        this.handler = handler
    }

    internal suspend fun <TReturn> callFailHandlerAsync(fallback: TReturn, block: suspend () -> TReturn) = try {
        block()
    } catch (ex: Throwable) {
        handler?.handle(ex)
        fallback
    }

    override fun onFinish(block: () -> Unit) = getOrElse(Unit, block)

    inner class ExceptionHandlerElement : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handler?.handle(exception)
        }

    }
}
