/*
 * Background WorkManager job that checks whether any widget from a provider flagged in its
 * meta-data is placed. If one is, the job reads the device's last known location and passes it to
 * a SuggestedItemsSync, then enqueues itself again. doWork connects a chain of ValueAction
 * callbacks: a location listener, hour-based reschedules and a fallback run with 24. It hands that
 * chain to a permission filter that asks for fine and coarse location. All follow-up runs go
 * through enqueueRequest: ScheduleAction adds a network constraint and a delay in hours, while
 * ForceUpdateAction marks a run as forced through input data.
 */
package eu.pelravex.vas.standalone.widget

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.BaseBundle
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.base.interfaces.andThenRun
import com.dorrebex.android.base.interfaces.nullAction
import com.google.android.gms.location.LocationServices
import eu.pelravex.android.utils.collection.CollectionUtils
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.action2.MappedResultCallback
import eu.pelravex.vas.location3.CoordinatesLocation
import eu.pelravex.vas.grouped.SuggestedItemsSync
import eu.pelravex.vas.impl.job.BaseJob
import eu.pelravex.vas.location2.LocationServiceImpl
import eu.pelravex.vas.permissions.MissingPermissionsFilterAction
import eu.pelravex.vas.permissions.PermissionRequestImpl
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import app.broadcast.ReceiverQuery
import resources.StringIds

/**
 * Bound to reschedule through actionWith in doWork, where rescheduleHours reads any value it
 * receives as hours of delay.
 */
private const val MAX_RETRIES = 4

/**
 * Input-data flag read by doWork. Only ForceUpdateAction sets it to true, and ScheduleAction sets
 * no input data, so timed reschedules here read false.
 */
private const val WIDGET_FORCE_KEY = "WidgetWakeupJob.FORCE_UPDATE"

class WidgetWakeupJob(appContext: Context, workParams: WorkerParameters) : BaseJob(appContext, workParams) {

    /**
     * Reports success either way. If a flagged widget is still placed, it first enqueues a fresh
     * run four hours out that needs a connected network.
     */
    override fun defaultResult(): Result {
        if (!allWidgetsRegistered()) {
            scheduleWakeup(4L)
        }
        return Result.success()
    }

    // true when no widget provider flagged in its meta-data has any widget placed
    private fun allWidgetsRegistered(): Boolean {
        // Asks the package manager for this app's own receivers of the widget update broadcast,
        // with GET_META_DATA so activityInfo.metaData is filled in. A null or empty result skips
        // the loop and yields true.
        val intent = Intent(ACTION_APPWIDGET_UPDATE).apply {
            `package` = context.packageName
        }
        val pm: PackageManager = context.packageManager
        val widgetsInfo = ReceiverQuery.queryReceivers(pm, intent, PackageManager.GET_META_DATA)
        if (!CollectionUtils.isNullOrEmpty(widgetsInfo)) {
            val widgetManager = AppWidgetManager.getInstance(context)
            // The meta-data key name comes from a string resource, so a provider opts in by
            // declaring that key as true.
            val metaDataKey = context.getString(StringIds.widgetWakeupMetaDataKey)

            widgetsInfo.forEach {
                val metaData: BaseBundle? = it.activityInfo.metaData
                if (metaData != null) {
                    // A missing key reads as false, so unflagged providers are ignored even when
                    // widgets are placed. Example: one flagged provider with zero ids plus one
                    // unflagged provider with three ids still gives true.
                    val allowDisabled = metaData.getBoolean(metaDataKey, false)
                    if (allowDisabled) {
                        val componentName = ComponentName(context, it.activityInfo.name)
                        val widgetIds: IntArray = widgetManager.getAppWidgetIds(componentName)
                        // Returns at the first flagged provider with any placed widget, and later
                        // providers are not checked.
                        if (widgetIds.isNotEmpty()) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    override fun doWork(params: Data): Result {
        // With no flagged widget placed, the run ends without reading location or enqueuing
        // another run.
        if (allWidgetsRegistered()) {
            return Result.success()
        }

        val forceUpdate = params.getBoolean(WIDGET_FORCE_KEY, false)

        val reschedule: ValueAction<Int> = ValueAction { rescheduleHours(it) }

        // Joins the location listener and the MAX_RETRIES-bound reschedule through the andThenRun
        // and actionWith helpers. The no-value wrapper below reuses this same callback.
        val locationCallback = andThenRun(createLocationListener(forceUpdate), actionWith(reschedule, MAX_RETRIES))

        // Wraps locationCallback for paths that have no Location. In that case sendLocation
        // accepts null and forwards null coordinates.
        val sendCoordinatesAction: ValueAction<Any> = nullAction(locationCallback)
        // With force set, the fallback both reschedules and still pushes a sync without a
        // location; without force it only reschedules. Example: through ResultCallback, an
        // unforced run calls scheduleWakeup(24), a 24-hour delay.
        val backupAction: ValueAction<Int> = if (forceUpdate) andThenRun(reschedule, sendCoordinatesAction) else reschedule

        // Pairs the location callback with a delayed form of the fallback built with 12.
        // withVoidResult then turns it into the rc that getLastLocation receives.
        val callbackFromHandlers = MappedResultCallback.fromHandlers(
            locationCallback,
            ActionCallbacks.delayed(backupAction, 12)
        )
        val rc = MappedResultCallback.withVoidResult(callbackFromHandlers)

        // Fused location client from Google Play services, used here only to read the last known
        // position.
        val locationClient = LocationServices.getFusedLocationProviderClient(context)
        // The first handler requests the last location with an executor that runs each task on the
        // calling thread, so no thread hop is added. The second handler is a ResultCallback that
        // runs the fallback with 24.
        val callbacks = MissingPermissionsFilterAction(
            MappedResultCallback.fromHandlers(
                ValueAction { LocationServiceImpl.getInstance().getLastLocation(context, Executor { it.run() }, locationClient, rc) },
                ResultCallback<Int>(backupAction)),
            context)
        callbacks.execute(PermissionRequestImpl(null, null, listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), false))
        // Success is returned without waiting for the location, and any follow-up run is a
        // separately enqueued request.
        return Result.success()
    }

    /**
     * Ignores the value it receives and always runs the fallback with 24, which reschedule reads
     * as hours.
     */
    class ResultCallback<T>(private val backupAction: ValueAction<Int>) : ValueAction<T> {
        override fun execute(value: T) {
            backupAction.execute(24)
        }
    }

    private fun createLocationListener(forceUpdate: Boolean): ValueAction<Location> {
        // A new SuggestedItemsSync is built on each call, so each doWork run uses its own instance
        // captured by the lambda.
        val syncController = SuggestedItemsSync(context)
        return ValueAction { sendLocation(syncController, forceUpdate, it) }
    }

    private fun scheduleWakeup(time: Long) {
        // ScheduleAction is a plain function type, which Kotlin accepts where the builder-receiver
        // lambda is expected.
        enqueueRequest(ScheduleAction(time))
    }

    private fun sendLocation(syncController: SuggestedItemsSync, forceUpdate: Boolean, location: Location?) {
        // A missing location becomes null coordinates instead of skipping the sync, so forced
        // fallbacks still reach onLocationChanged.
        val coordinates = location?.let {
            CoordinatesLocation(it.latitude, it.longitude)
        }
        syncController.onLocationChanged(coordinates, forceUpdate)
    }

    private fun rescheduleHours(hours: Int) = scheduleWakeup(hours.toLong())

    /**
     * Stateless singleton used by scheduleWork to mark the enqueued run as forced. It sets input
     * data but no constraints or delay.
     */
    private object ForceUpdateAction : (OneTimeWorkRequest.Builder) -> Unit {
        override fun invoke(builder: OneTimeWorkRequest.Builder) {
            builder.setInputData(
                Data.Builder()
                    .putBoolean(WIDGET_FORCE_KEY, true)
                    .build()
            )
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write WidgetWakeupJob.scheduleWork() without going through
         * Companion.
         */
        @JvmStatic
        fun scheduleWork() = enqueueRequest(ForceUpdateAction)

        /**
         * Every enqueue in this job goes through BaseJob.schedule with this job class and 0L, and
         * the action customises the request builder.
         */
        private fun enqueueRequest(action: OneTimeWorkRequest.Builder.() -> Unit) =
            BaseJob.schedule(WidgetWakeupJob::class.java, 0L, action)
    }

    /**
     * Adds a connected-network constraint and an initial delay in hours. For example,
     * ScheduleAction(4) from defaultResult puts the next run four hours out.
     */
    private class ScheduleAction(private val time: Long) : (OneTimeWorkRequest.Builder) -> Unit {
        override fun invoke(builder: OneTimeWorkRequest.Builder) {
            builder.setConstraints(
                Constraints.Builder().apply {
                    setRequiredNetworkType(NetworkType.CONNECTED)
                }.build()
            ).setInitialDelay(time, TimeUnit.HOURS)
        }
    }

}
