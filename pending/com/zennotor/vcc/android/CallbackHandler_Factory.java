package com.zennotor.vcc.android;

import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

/**
 * get() builds an ApplicationCleanupManager; the five arguments follow the order of its
 * constructor.
 */
public final class CallbackHandler_Factory implements aW.e_2<ApplicationCleanupManager> {
    private final L20.a_2<NioClientRunner> channelProvider;
    private final L20.a_2<IInteractionEventAggregator> aggregatorProvider;
    private final L20.a_2<IVccStatisticsAggregator> statisticsProvider;
    private final L20.a_2<VccMediaServicesController> controllerProvider;
    private final L20.a_2<ICallbackEventsProvider> eventsProvider;

    public CallbackHandler_Factory( L20.a_2<NioClientRunner> channelProvider2, L20.a_2<IInteractionEventAggregator> aggregatorProvider2, L20.a_2<IVccStatisticsAggregator> statisticsProvider2, L20.a_2<VccMediaServicesController> controllerProvider2, L20.a_2<ICallbackEventsProvider> eventsProvider2 ) {
        this.channelProvider = channelProvider2;
        this.aggregatorProvider = aggregatorProvider2;
        this.statisticsProvider = statisticsProvider2;
        this.controllerProvider = controllerProvider2;
        this.eventsProvider = eventsProvider2;
    }

    @Override
    public ApplicationCleanupManager get() {
        return newInstance( this.channelProvider.get(), this.aggregatorProvider.get(), this.statisticsProvider.get(), this.controllerProvider.get(), this.eventsProvider.get() );
    }

    public static CallbackHandler_Factory create( L20.a_2<NioClientRunner> channelProvider2, L20.a_2<IInteractionEventAggregator> aggregatorProvider2, L20.a_2<IVccStatisticsAggregator> statisticsProvider2, L20.a_2<VccMediaServicesController> controllerProvider2, L20.a_2<ICallbackEventsProvider> eventsProvider2 ) {
        return new CallbackHandler_Factory( channelProvider2, aggregatorProvider2, statisticsProvider2, controllerProvider2, eventsProvider2 );
    }

    /**
     * Argument order is channel, aggregator, statistics, controller, events; swapping two values
     * of the same type would still compile.
     */
    public static ApplicationCleanupManager newInstance( NioClientRunner channel2, IInteractionEventAggregator aggregator2, IVccStatisticsAggregator statistics2, VccMediaServicesController controller2, ICallbackEventsProvider events ) {
        return new ApplicationCleanupManager( channel2, aggregator2, statistics2, controller2, events );
    }
}
