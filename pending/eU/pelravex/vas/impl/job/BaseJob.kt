/*
 * Base for WorkManager workers that keeps Bundles in a static map keyed by worker class and
 * numeric id, and schedules one-time work. Callers store a Bundle with storeBundle and call
 * enqueue with the same class and id. The worker can then fetch the Bundle with takeBundle. Each
 * doWork hands the input Data to runJob through JobRunner, with defaultResult as the fallback.
 */
package eu.pelravex.vas.impl.job

import android.content.Context
import android.os.Bundle
import androidx.collection.LongSparseArray as t_2
import androidx.core.os.HandlerCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.Data as f_2
import com.dorrebex.android.toolkit.view.mainThreadHandler
import eu.pelravex.vas.impl.VasContext
import jobs.JobRunner

abstract class BaseJob(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {

        /**
         * There is one sparse array per worker class, and a stored null Bundle looks the same as a
         * missing id when taken.
         */
        private val pendingBundles = HashMap<Class<*>, t_2<Bundle?>>()

        @JvmStatic
        fun takeBundle(type: Class<out Worker>, id: Long): Bundle? {
            val bundles = pendingBundles.get(type)
            val out = bundles?.get(id) as Bundle?
            if(bundles != null) {
                // The class entry is dropped only when its array is already empty; otherwise just
                // this id is removed.
                if (bundles.isEmpty()) {
                    pendingBundles.remove(type)
                } else {
                    bundles.remove(id)
                }

            }
            return out
        }

        @JvmStatic
        fun enqueue(type: Class<out Worker>, id: Long, configure: (OneTimeWorkRequest.Builder) -> Unit) {
            try {
                // For class com.x.FooJob and id 7 the unique name is com.x.FooJob_7, so REPLACE
                // lets a later enqueue of the same pair supersede the pending request.
                val name = type.name + "_" + id
                // posted after a short delay, with the job class as token
                HandlerCompat.postDelayed(mainThreadHandler, {
                    val builder = OneTimeWorkRequest.Builder(type)
                    configure(builder)
                    val o = builder.build()
                    // If no VasContext instance exists when the delayed runnable fires, nothing is
                    // enqueued.
                    VasContext.getInstance()?.let {
                        WorkManager.getInstance(it).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, o)
                    }
                }, type, 300)
            } catch(e: Exception) {
            }
        }

        @JvmStatic
        fun storeBundle(type: Class<out Worker>, id: Long, sent: Bundle?) {
            var bundles = pendingBundles.get(type)
            if(bundles == null) {
                bundles = t_2<Bundle?>(1)
                pendingBundles[type] = bundles
            }
            bundles.put(id, sent)
        }
    }

    protected abstract fun runJob(jobParameters: f_2): ListenableWorker.Result

    protected fun getContext(): Context = applicationContext

    protected open fun defaultResult(): ListenableWorker.Result = ListenableWorker.Result.retry()

    override fun doWork(): ListenableWorker.Result {
        return JobRunner.runOrDefault(applicationContext,
            {runJob(inputData)},
            {defaultResult()})
    }

}
