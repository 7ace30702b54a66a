/*
 * Base for local-items jobs that run a storage action against a new LocalItemsStorage and pass its
 * result to a callback.
 */
package eu.pelravex.vas.impl.localitems

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import eu.pelravex.vas.impl.job.BaseJob
import eu.pelravex.vas.util.Logger2
import storage2.StorageAccessor
import storage2.StorageCallable

abstract class BaseLocalItemsJob<R>(appContext: Context, params: WorkerParameters) :
    BaseJob(appContext, params) {

    protected fun runStorageOperation(storageOperation: () -> StorageAccessor.StorageAction<LocalItemsStorage, R>,
                    onResult: (R) -> Unit): ListenableWorker.Result {
        try {
            onResult(
                StorageCallable(LocalItemsStorage(applicationContext), storageOperation()).call()
            )
        } catch (e: Exception) {
            Logger2.logThrowable(e)
        }
        // This is also reached after a logged exception, so a failed action still reports success
        // and WorkManager does not retry it.
        return ListenableWorker.Result.success()
    }
}
