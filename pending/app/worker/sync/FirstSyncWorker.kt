/*
 * Fetches a ClientInfo event through WorkerApi, using the token and client id held in the work
 * input data. It then checks the event with a DelegatingPredicate looked up lazily through
 * getKoin. An event that passes the check ends the work successfully; any other outcome leads to a
 * retry until the attempt limit is reached, then to failure.
 */
package app.worker.sync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core2.ClientInfo
import app.core2.DelegatingPredicate
import app.core2.IdentifierKeys
import app.navigation12.NavHostContext
import com.google.gson.reflect.TypeToken
import kotlin.LazyThreadSafetyMode
import pl.tallatia.module.worker.api.WorkerApi

class FirstSyncWorker(context: Context, private val workerParameters: WorkerParameters) :
    Worker(context, workerParameters), NavHostContext {

    private val token by lazy { workerParameters.inputData.getString(IdentifierKeys.tokenKey).orEmpty() }
    private val key by lazy { workerParameters.inputData.getString(IdentifierKeys.clientUuidKey).orEmpty() }
    /**
     * Defaults to 3 when absent; runAttemptCount starts at 0, so a limit of 3 allows four runs in
     * all.
     */
    private val retry by lazy { workerParameters.inputData.getInt(IdentifierKeys.retryKey, 3) }
    private val workerApi: WorkerApi by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    private val predicate: DelegatingPredicate by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    override fun doWork(): ListenableWorker.Result = try {
        // A null or mistyped event and a rejected one are both turned into an exception so that
        // they share the catch path.
        if (load()?.predicate() == true) ListenableWorker.Result.success()
        else throw Exception()
    } catch (error: Exception) {
        // Gives up once the attempt limit from the input data is reached, otherwise asks for a retry.
        if (runAttemptCount < retry) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
    }

    private fun load(): ClientInfo? {
        return workerApi.getEvent(
            app = token,
            clientUuid = key,
            event = object : TypeToken<ClientInfo?>() {}.type
        )?.data as? ClientInfo
    }

    private fun ClientInfo.predicate() = predicate.validate(data = this, id = this@FirstSyncWorker.d())
}
