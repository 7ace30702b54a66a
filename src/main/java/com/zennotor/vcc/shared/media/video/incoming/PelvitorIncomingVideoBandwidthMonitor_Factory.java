/*
 * Builds PelvitorIncomingVideoBandwidthMonitor instances from six injected dependencies. The
 * constructor only stores the providers. Each get() then resolves every provider once, left to
 * right, and hands the results to newInstance, which calls the monitor's constructor directly.
 * create() is a static alias for the constructor, and newInstance serves callers that already hold
 * resolved dependencies. Every get() builds a new monitor, but whether the dependencies themselves
 * are shared depends on how their providers are bound.
 */
package com.zennotor.vcc.shared.media.video.incoming;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lifecycle2.AppLifecycleMonitor;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.ITimeProvider;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics;

/**
 * Dependency-injection factory for PelvitorIncomingVideoBandwidthMonitor; it only holds providers
 * and resolves nothing until get() is called.
 */
public final class PelvitorIncomingVideoBandwidthMonitor_Factory implements Factory<PelvitorIncomingVideoBandwidthMonitor> {
    /**
     * One provider per constructor argument of the monitor; get() reads each of them exactly once
     * per call.
     */
    private final Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider;
    private final Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider;
    private final Provider<ITimeProvider> timeProvider;

    private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;
    private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider;
    private final Provider<WebRtcController> webRtcControllerProvider;

    /**
     * All three parameter lists here follow the monitor's constructor order, and since the six
     * types all differ, a mismatch shows up as a compile error rather than a wrong wiring.
     */
    public PelvitorIncomingVideoBandwidthMonitor_Factory(Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider, Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider, Provider<ITimeProvider> timeProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider, Provider<WebRtcController> webRtcControllerProvider) {
        this.lifecycleAppStateComponentProvider = lifecycleAppStateComponentProvider;
        this.rapidAdaptationStatisticsProvider = rapidAdaptationStatisticsProvider;
        this.timeProvider = timeProvider;
        this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
        this.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
        this.webRtcControllerProvider = webRtcControllerProvider;
    }

    @Override
    public PelvitorIncomingVideoBandwidthMonitor get() {
        // Providers are resolved in argument order, so if one throws, the ones after it are never
        // called and no monitor is built.
        return newInstance(lifecycleAppStateComponentProvider.get(), rapidAdaptationStatisticsProvider.get(), timeProvider.get(), interactionEventAggregatorProvider.get(), channelsReconnectEventsProvider.get(), webRtcControllerProvider.get());
    }

    /**
     * Static equivalent of the constructor, returning a new factory around the same providers.
     */
    public static PelvitorIncomingVideoBandwidthMonitor_Factory create(Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider, Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider, Provider<ITimeProvider> timeProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider, Provider<WebRtcController> webRtcControllerProvider) {
        return new PelvitorIncomingVideoBandwidthMonitor_Factory(lifecycleAppStateComponentProvider, rapidAdaptationStatisticsProvider, timeProvider, interactionEventAggregatorProvider, channelsReconnectEventsProvider, webRtcControllerProvider);
    }

    /**
     * Bypasses the providers entirely, so the caller must supply every dependency already
     * resolved.
     */
    public static PelvitorIncomingVideoBandwidthMonitor newInstance(AppLifecycleMonitor lifecycleAppStateComponent, IRapidAdaptationStatistics rapidAdaptationStatistics, ITimeProvider timeProvider, IInteractionEventAggregator interactionEventAggregator, ChannelsReconnectEventsProvider channelsReconnectEventsProvider, WebRtcController webRtcController) {
        return new PelvitorIncomingVideoBandwidthMonitor(lifecycleAppStateComponent, rapidAdaptationStatistics, timeProvider, interactionEventAggregator, channelsReconnectEventsProvider, webRtcController);
    }
}
