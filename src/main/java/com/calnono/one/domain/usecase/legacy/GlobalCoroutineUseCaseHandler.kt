/*
 * Runs legacy use cases as coroutines on the app's IO scope and tracks each Job by a key built
 * from its callback, so cancel can find it. internalExecute runs the use case on the computation
 * context, wraps its response or exception in a Result, and delivers it unless the job was
 * cancelled.
 */
package com.calnono.one.domain.usecase.legacy

import com.calnono.one.domain.error.model.StringErrorOutput
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging3.Logger2 as Logger
import app.menu.sections.CoroutineScopeProvider
@Singleton
open class GlobalCoroutineUseCaseHandler(private val appScope: CoroutineScopeProvider) :
    UseCaseHandler {

    /**
     * Callbacks with the same uuid and the same request hash share a key, so the later job
     * replaces the earlier entry.
     */
    private val jobs = mutableMapOf<String, Job>()

    override fun <Request, Result, Err> execute(
        callback: UseCaseCallback<Request, Result, Err>?,
    ) {
        callback ?: return
        val currentJob = createJob(callback)
        // If the job has already completed, invokeOnCompletion runs the handler at once, so the
        // entry is still removed.
        jobs[generateKey(callback)] = currentJob
        currentJob.invokeOnCompletion {
            jobs.remove(generateKey(callback))
        }
    }

    override fun cancel(callback: UseCaseCallback<*, *, *>?) {
        callback ?: return
        generateKey(callback)?.let {
            jobs[it]?.cancel()
        }
    }

    protected open fun <Request, Result, Err> createJob(
        callback: UseCaseCallback<Request, Result, Err>,
    ): Job = appScope.ioScope.launch {
        internalExecute(callback)
    }

    /**
     * Example: uuid "a1" with a request hashing to 42 gives "a142", and a null request gives just
     * "a1".
     */
    private fun generateKey(callback: UseCaseCallback<*, *, *>) =
        "${callback.uuid}${callback.request?.hashCode() ?: ""}"

    protected suspend fun <Request, Result, Err> internalExecute(
        callback: UseCaseCallback<Request, Result, Err>?,
    ) {
        callback ?: return

        val result: kotlin.Result<UseCaseResponse<Result, Err>> = try {
            // Creating, configuring and running the use case all happen on the computation
            // context, and the unchecked cast trusts run() to return this response type.
            val response = withContext(appScope.computationScope.coroutineContext) {
                val useCase = callback.onCreateUseCase()
                callback.request?.let { useCase.setRequestValues(it) }
                useCase.run()
            } as UseCaseResponse<Result, Err>
            Logger.v(
                tag = "CoroutineUseCaseHandler",
                message = "${callback::class.java.simpleName} callback finished with result = $response"
            )
            kotlin.Result.success(response)
        } catch (e: Exception) {
            Logger.v(
                tag = "CoroutineUseCaseHandler",
                message = "${callback::class.java.simpleName} callback finished with error = $e"
            )
            kotlin.Result.failure(e)
        }
        // A cancelled job does not deliver its result
        if(jobs[generateKey(callback)]?.isCancelled != true) {
            callback.onLoadFinished(result)
        }
    }
}
