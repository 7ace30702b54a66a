/*
 * Fills in the log service and frame event source on a PelvitorWebRtcConnectionStatsProvider after
 * construction. injectMembers fetches one value from each stored provider and hands it to a static
 * method that writes the field directly, so the target's fields must be visible within this
 * package. The static methods can also be called alone to set one field without providers.
 */
package com.zennotor.vcc.android.webrtc.connection;

import javax.inject.Provider;

import mellavio.events.RvFrameEventSource;

import dagger.MembersInjector;

import com.zennotor.vcc.shared.communication.service.ILogService;

/**
 * Sets two fields on a PelvitorWebRtcConnectionStatsProvider that already exists. The instance is
 * never created here.
 */
public final class PelvitorWebRtcConnectionStatsProvider_MembersInjector implements MembersInjector<PelvitorWebRtcConnectionStatsProvider> {
    private final Provider<ILogService> logServiceProvider;
    private final Provider<RvFrameEventSource> rvFrameEventAggregatorProvider;

    public PelvitorWebRtcConnectionStatsProvider_MembersInjector(Provider<ILogService> provider, Provider<RvFrameEventSource> provider2) {
        this.logServiceProvider = provider;
        this.rvFrameEventAggregatorProvider = provider2;
    }

    /**
     * Returns the MembersInjector interface type rather than this class, so callers work only
     * through injectMembers.
     */
    public static MembersInjector<PelvitorWebRtcConnectionStatsProvider> create(Provider<ILogService> provider, Provider<RvFrameEventSource> provider2) {
        return new PelvitorWebRtcConnectionStatsProvider_MembersInjector(provider, provider2);
    }

    /**
     * The log service is written before the frame event source; each call fetches fresh values, so
     * a second call replaces both fields with whatever the providers return at that time.
     */
    public void injectMembers(PelvitorWebRtcConnectionStatsProvider pelvitorWebRtcConnectionStatsProvider) {
        injectLogService(pelvitorWebRtcConnectionStatsProvider, this.logServiceProvider.get());
        injectRvFrameEventAggregator(pelvitorWebRtcConnectionStatsProvider, this.rvFrameEventAggregatorProvider.get());
    }

    public static void injectLogService(PelvitorWebRtcConnectionStatsProvider pelvitorWebRtcConnectionStatsProvider, ILogService iLogService) {
        pelvitorWebRtcConnectionStatsProvider.logService = iLogService;
    }

    public static void injectRvFrameEventAggregator(PelvitorWebRtcConnectionStatsProvider pelvitorWebRtcConnectionStatsProvider, RvFrameEventSource rvFrameEventSource) {
        pelvitorWebRtcConnectionStatsProvider.rvFrameEventAggregator = rvFrameEventSource;
    }
}
