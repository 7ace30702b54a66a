/*
 * Shuts down the application's long-lived services in one fixed sequence behind the
 * ICleanupManager interface: the network client runner, then media, then the callback event
 * provider, then the interaction event subscriptions, and last the statistics aggregator. No step
 * is wrapped in error handling, so an exception from one step skips every step after it.
 */
package com.zennotor.vcc.android

import com.zennotor.util.nio.NioClientRunner
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import injection.config.AppScope
import timber.log.Timber

@AppScope
internal class ApplicationCleanupManager(private val nioClientProvider: NioClientRunner,
                                         private val interactionEventAggregator: IInteractionEventAggregator,
                                         private val statisticsAggregator: IVccStatisticsAggregator,
                                         private val mediaServicesController: VccMediaServicesController,
                                         private val callbackEventsProvider: ICallbackEventsProvider) : ICleanupManager {
    /**
     * Logs before each step, so the last debug line shows which stage was reached if cleanup stops
     * partway.
     */
    override fun cleanup() {
        Timber.i("Starting application cleanup")

        Timber.d("Shutting down nio client provider")
        nioClientProvider.shutdown()

        Timber.d("Shutting down media")
        mediaServicesController.dispose()

        Timber.d("Shutting down callback events provider")
        callbackEventsProvider.close()

        Timber.d("Clearing subscriptions")
        interactionEventAggregator.close()

        Timber.d("Stopping statistics aggregator")
        statisticsAggregator.stop()

        Timber.i("Cleanup finished")
    }
}
