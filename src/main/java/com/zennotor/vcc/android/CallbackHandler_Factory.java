/*
 * Dagger factory that builds an ApplicationCleanupManager from five dependencies. get pulls a
 * fresh value from each provider on every call and passes the values by position to newInstance.
 * create only stores the providers, and newInstance lets a caller build the manager directly from
 * ready objects.
 */
package com.zennotor.vcc.android;

import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

public final class CallbackHandler_Factory implements dagger.internal.Factory<ApplicationCleanupManager> {
    /**
     * The five providers correspond, in declaration order, to the manager constructor's
     * parameters.
     */
    private final javax.inject.Provider<NioClientRunner> channelProvider;
    private final javax.inject.Provider<IInteractionEventAggregator> aggregatorProvider;
    private final javax.inject.Provider<IVccStatisticsAggregator> statisticsProvider;
    private final javax.inject.Provider<VccMediaServicesController> controllerProvider;
    private final javax.inject.Provider<ICallbackEventsProvider> eventsProvider;

    public CallbackHandler_Factory( javax.inject.Provider<NioClientRunner> channelProvider2, javax.inject.Provider<IInteractionEventAggregator> aggregatorProvider2, javax.inject.Provider<IVccStatisticsAggregator> statisticsProvider2, javax.inject.Provider<VccMediaServicesController> controllerProvider2, javax.inject.Provider<ICallbackEventsProvider> eventsProvider2 ) {
        this.channelProvider = channelProvider2;
        this.aggregatorProvider = aggregatorProvider2;
        this.statisticsProvider = statisticsProvider2;
        this.controllerProvider = controllerProvider2;
        this.eventsProvider = eventsProvider2;
    }

    @Override
    public ApplicationCleanupManager get() {
        // Builds a new manager on every call. The providers are queried in the order channel,
        // aggregator, statistics, controller, events, so any provider that builds on demand runs
        // in that sequence. All five parameter types differ, so a misordered argument fails to
        // compile rather than silently swapping two dependencies.
        return newInstance( this.channelProvider.get(), this.aggregatorProvider.get(), this.statisticsProvider.get(), this.controllerProvider.get(), this.eventsProvider.get() );
    }

    public static CallbackHandler_Factory create( javax.inject.Provider<NioClientRunner> channelProvider2, javax.inject.Provider<IInteractionEventAggregator> aggregatorProvider2, javax.inject.Provider<IVccStatisticsAggregator> statisticsProvider2, javax.inject.Provider<VccMediaServicesController> controllerProvider2, javax.inject.Provider<ICallbackEventsProvider> eventsProvider2 ) {
        return new CallbackHandler_Factory( channelProvider2, aggregatorProvider2, statisticsProvider2, controllerProvider2, eventsProvider2 );
    }

    /**
     * Passes its arguments straight through in the same order to the ApplicationCleanupManager
     * constructor.
     */
    public static ApplicationCleanupManager newInstance( NioClientRunner channel2, IInteractionEventAggregator aggregator2, IVccStatisticsAggregator statistics2, VccMediaServicesController controller2, ICallbackEventsProvider events ) {
        return new ApplicationCleanupManager( channel2, aggregator2, statistics2, controller2, events );
    }
}
