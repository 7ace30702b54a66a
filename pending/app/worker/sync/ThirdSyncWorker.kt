/*
 * Fetches a KeyValue event through WorkerApi, passing the values stored under typeKey and nameKey
 * as the app and client id. It then checks the event with an ObjectPredicateStub looked up lazily
 * through getKoin. Success needs a loaded KeyValue that passes the check; otherwise the work
 * retries until the attempt limit is reached, then fails.
 */
package app.worker.sync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core2.KeyValue
import app.core2.KeyValueKeys
import app.core2.ObjectPredicateStub
import app.navigation12.NavHostContext
import com.google.gson.reflect.TypeToken
import kotlin.LazyThreadSafetyMode
import pl.tallatia.module.worker.api.WorkerApi

class ThirdSyncWorker(context: Context, private val workerParameters: WorkerParameters) :
    Worker(context, workerParameters), NavHostContext {

    /**
     * Missing strings become empty rather than null, so getEvent is still called, with empty
     * arguments.
     */
    private val token by lazy { workerParameters.inputData.getString(KeyValueKeys.typeKey).orEmpty() }
    private val key by lazy { workerParameters.inputData.getString(KeyValueKeys.nameKey).orEmpty() }
    /**
     * The attempt limit is read under valueKey and defaults to 3 when absent.
     */
    private val retry by lazy { workerParameters.inputData.getInt(KeyValueKeys.valueKey, 3) }
    private val workerApi: WorkerApi by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    private val predicate: ObjectPredicateStub by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    override fun doWork(): ListenableWorker.Result = try {
        if (load()?.predicate() == true) ListenableWorker.Result.success()
        else throw Exception()
    } catch (error: Exception) {
        // Gives up once the attempt limit from the input data is reached, otherwise asks for a retry.
        if (runAttemptCount < retry) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
    }

    private fun load(): KeyValue? {
        return workerApi.getEvent(
            app = token,
            clientUuid = key,
            event = object : TypeToken<KeyValue?>() {}.type
        )?.data as? KeyValue
    }

    /**
     * The id comes from this worker's d(), not from the KeyValue.
     */
    private fun KeyValue.predicate() = predicate.validate(data = this, id = this@ThirdSyncWorker.d())
}
