package crash

import android.content.Context
import android.content.Intent
import com.zennotor.vcc.android.ICleanupManager
import com.zennotor.vcc.android.activities.LauncherActivity
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import events2.ApplicationErrorEvent
import timber.log.Timber

/**
 * The process's default uncaught exception handler while the consultation runs (BaseLauncherActivity
 * installs it). It logs the statistics gathered so far, tells the open screens and the host app that
 * the consultation ended with an error, releases the session's parts and opens the error screen.
 */
class AppCrashHandler(
    private val context: Context,
    private val cleanupManager: ICleanupManager,
    private val vccStatisticsAggregator: IVccStatisticsAggregator,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val externalAppCommunicationApi: ExternalAppCommunicationApi
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "uncaughtException on thread ${thread.name}")
        // The summary is logged before cleanup, which stops the aggregator.
        vccStatisticsAggregator.logSummary()
        // Published before cleanup, which closes the aggregator's subscriptions.
        interactionEventAggregator.publish(ApplicationErrorEvent())
        externalAppCommunicationApi.broadcastClosedWithError()
        cleanupManager.cleanup()

        val intent = Intent(context, LauncherActivity.getUncaughtExceptionActivity())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
