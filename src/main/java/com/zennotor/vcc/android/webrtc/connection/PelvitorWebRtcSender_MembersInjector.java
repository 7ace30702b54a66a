/*
 * Completes a PelvitorWebRtcSender after construction by assigning its sender metrics and its
 * interaction stats aggregator. injectMembers takes one value from each provider and passes it to
 * a static method that assigns the field directly. Those static methods also let code set a single
 * field without providers.
 */
package com.zennotor.vcc.android.webrtc.connection;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics;

/**
 * Sets the metrics and stats aggregator fields on a PelvitorWebRtcSender after it has been
 * constructed.
 */
public final class PelvitorWebRtcSender_MembersInjector implements MembersInjector<PelvitorWebRtcSender> {
    private final Provider<WebRtcSenderMetrics> webRtcSenderMetricsProvider;
    private final Provider<InteractionStatsAggregator> statsAggregatorProvider;

    public PelvitorWebRtcSender_MembersInjector(Provider<WebRtcSenderMetrics> provider, Provider<InteractionStatsAggregator> provider2) {
        this.webRtcSenderMetricsProvider = provider;
        this.statsAggregatorProvider = provider2;
    }

    public static MembersInjector<PelvitorWebRtcSender> create(Provider<WebRtcSenderMetrics> provider, Provider<InteractionStatsAggregator> provider2) {
        return new PelvitorWebRtcSender_MembersInjector(provider, provider2);
    }

    /**
     * Metrics are fetched and assigned before the stats aggregator; if the metrics provider
     * throws, neither field changes, and if the aggregator provider throws, only the metrics field
     * has been set.
     */
    public void injectMembers(PelvitorWebRtcSender pelvitorWebRtcSender) {
        injectWebRtcSenderMetrics(pelvitorWebRtcSender, this.webRtcSenderMetricsProvider.get());
        injectStatsAggregator(pelvitorWebRtcSender, this.statsAggregatorProvider.get());
    }

    /**
     * A plain field write with no null check, so passing null clears the metrics reference.
     */
    public static void injectWebRtcSenderMetrics(PelvitorWebRtcSender pelvitorWebRtcSender, WebRtcSenderMetrics webRtcSenderMetrics) {
        pelvitorWebRtcSender.webRtcSenderMetrics = webRtcSenderMetrics;
    }

    public static void injectStatsAggregator(PelvitorWebRtcSender pelvitorWebRtcSender, InteractionStatsAggregator interactionStatsAggregator) {
        pelvitorWebRtcSender.statsAggregator = interactionStatsAggregator;
    }
}
