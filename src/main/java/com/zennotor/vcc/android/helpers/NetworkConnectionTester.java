/*
 * Runs a chain of asynchronous network checks and reports one shared NetworkDiagnosticResults to
 * the caller's callback. performNetworkTest stores the callback and starts a speed benchmark
 * chosen by interaction type; its handler records the speed and moves on to a WebRTC check, whose
 * result is only logged before the TCP check. A successful TCP check ends the chain, while a
 * failed or skipped one falls through to a WebSocket check, which ends it. Steps can be skipped by
 * configuration, and the WebRTC and WebSocket collaborators are set by injection during
 * construction.
 */
package com.zennotor.vcc.android.helpers;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.util.di.InjectionCoreContext;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults;
import com.zennotor.vcc.shared.media.video.incoming.ApplicationConfiguration;

import app.config4.InteractionConfig;

public class NetworkConnectionTester {
    private Action1<NetworkDiagnosticResults> onTestCompletedCallback;
    WebRtcController webRtcController;
    WebRtcTurnUrlManager webRtcTurnUrlManager;
    /**
     * Final and reused, so a second performNetworkTest run starts with whatever values the
     * previous run left.
     */
    private final NetworkDiagnosticResults networkDiagnosticResults = new NetworkDiagnosticResults();
    WebSocketConnectivityTest webSocketConnectivityTest;
    /**
     * Wrapped in an Action0 so the TCP handler and the TCP step can hand over to the WebSocket
     * step.
     */
    Action0 performWebsocketConnectivityTestAction = () -> performWebsocketConnectivityTestIfRequired();

    /**
     * The WebRTC result is not stored in the results; whatever it is, the chain continues with the
     * TCP step.
     */
    private final Action1<Boolean> onWebrtcTestFinishedAction = webRtcTestAvailability -> {
        timber.log.Timber.d("Network connection tester webrtc available=%s", webRtcTestAvailability);
        performTcpConnectivityTestIfRequired();
    };

    /**
     * Only reached when the speed step runs; if technical setup diagnostics are omitted, the
     * results and ApplicationConfiguration keep their speed values. For chat the value is 0.0.
     */
    private final Action1<Double> onSpeedTestFinishedAction = speedResult -> {
        this.networkDiagnosticResults.setBytesPerSecMeasured(speedResult);
        ApplicationConfiguration.INSTANCE.setRapidAdaptationNetworkSpeedTestResult(this.networkDiagnosticResults.getKiloBytesPerSec());
        timber.log.Timber.d("Network speed test result %s[kbps]", networkDiagnosticResults.getKiloBytesPerSec());
        performConnectivityTestIfRequired();
    };

    private final Action1<Boolean> onTcpTestFinishedAction = new Action1<Boolean>()
    {
        @Override
        public void call(Boolean isTcpTestAvailable)
        {
            // Unboxes the Boolean, so a null result throws. True ends the chain here; false hands
            // over to the WebSocket check without setting the TCP flag.
            if (isTcpTestAvailable)
            {
                networkDiagnosticResults.setTcpConnectionAvailable(isTcpTestAvailable);
                onTestCompletedCallback.call(networkDiagnosticResults);
            }
            else
            {
                performWebsocketConnectivityTestAction.call();
            }
        }
    };

    private final Action1<Boolean> onWebsocketTestFinishedAction = new Action1<Boolean>()
    {
        @Override
        public void call(Boolean isWebsocketTestAvailable)
        {
            networkDiagnosticResults.setWebsocketConnectionAvailable(isWebsocketTestAvailable);
            onTestCompletedCallback.call(networkDiagnosticResults);
        }
    };

    private final IClientApplicationConfigurationProvider configurationProvider;
    private final InteractionConfig interactionConfig;


    /**
     * Injection fills webRtcController, webRtcTurnUrlManager and webSocketConnectivityTest, which
     * later steps use, so the instance is ready for performNetworkTest once constructed.
     */
    public NetworkConnectionTester(IClientApplicationConfigurationProvider configurationProvider, InteractionConfig interactionConfig) {
        this.configurationProvider = configurationProvider;
        this.interactionConfig = interactionConfig;
        InjectionCoreContext.getCoreComponent().inject(this);
    }

    private void performConnectivityTestIfRequired() {
        // A manual WebRTC switch-off reports false directly without asking the WebRTC controller.
        if(this.interactionConfig.getWebRtcDisabledManually()){
            timber.log.Timber.d("Omitting WebrtcConnectivityTest - disabled manually");
            this.onWebrtcTestFinishedAction.call(false);
            return;
        }
        timber.log.Timber.d("Starting WebrtcConnectivityTest");
        performWebrtcConnectivityTestIfRequired(onWebrtcTestFinishedAction);
    }

    private void performNetworkSpeedTestIfRequired(Action1<Double> networkSpeedTestAction) {
        // Skipping jumps straight to the connectivity steps, bypassing onSpeedTestFinishedAction.
        if (configurationProvider.omitTechnicalSetupDiag() == true) {
            performConnectivityTestIfRequired();
            return;
        }

        NetworkSpeedBenchmark benchmark = null;

        // Audio and video use different benchmark URLs with the same duration; chat creates no
        // benchmark.
        switch (interactionConfig.getInteractionType()) {
            case Audio: {
                benchmark = new NetworkSpeedBenchmark(
                        configurationProvider.getNetworkSpeedURLAudioOnly(),
                        configurationProvider.getNetworkSpeedDurationMilis());
            }
            break;
            case Video: {
                benchmark = new NetworkSpeedBenchmark(
                        configurationProvider.getNetworkSpeedURLAudioVideo(),
                        configurationProvider.getNetworkSpeedDurationMilis());
            }
            break;
            case Chat:
            {
                timber.log.Timber.d("Network speed test not performed for chat conversation");
            }
        }
        if (benchmark != null) {
            benchmark.perform(networkSpeedTestAction);
        } else {
            // Without a benchmark the handler still runs, with 0.0 bytes per second.
            networkSpeedTestAction.call(0.0d);
        }
    }

    private void performTcpConnectivityTestIfRequired() {
        // When the device is not set to try TCP, the TCP step is skipped and the WebSocket step
        // runs directly.
        if( DeviceInfoHelper.getTryTcp() == true){
            timber.log.Timber.d("Tcp connectivity test. Try to use TCP:%s", DeviceInfoHelper.getTryTcp());

            if (this.configurationProvider.omitTcpConnectivityTest() == true) {
                timber.log.Timber.d("Tcp connectivity test ommited by configuration. Tcp connectivity considered avaiable.");
                // Omitting the TCP test counts as success, so the chain ends here and the
                // WebSocket step is never reached.
                this.onTcpTestFinishedAction.call(true);
            } else {
                timber.log.Timber.d("TCP connectivity test: max wait time: %s[ms]", configurationProvider.getTcpConnectivityTestMaxDurationMilis());
                new TcpConnectivityTest(configurationProvider).perform(this.onTcpTestFinishedAction);
            }
        } else{
            this.performWebsocketConnectivityTestAction.call();
        };
    }

    private void performWebrtcConnectivityTestIfRequired(Action1<Boolean> onconnectionTestFinishedAction) {
        if (this.webRtcController.isWebRtcEnabled() == true) {
            WebrtcConnectivityTest webrtcConnectivityTest = new WebrtcConnectivityTest(webRtcController, webRtcTurnUrlManager);
            webrtcConnectivityTest.perform(onconnectionTestFinishedAction);
        } else {
            onconnectionTestFinishedAction.call(false);
        }
    }

    private void performWebsocketConnectivityTestIfRequired() {
        timber.log.Timber.d("Websocket connectivity test. Try to use TCP:%s",  DeviceInfoHelper.getTryTcp());
        // Forced HTTP tunnelling takes precedence and reports WebSockets unavailable even when the
        // TCP test is configured to be omitted.
        if (this.configurationProvider.getForceHttpTunelling() == true) {
            timber.log.Timber.d("Websocket connectivity test omitted by configuration. Forcing http tunnelling.");
            this.onWebsocketTestFinishedAction.call(false);
        } else if (this.configurationProvider.omitTcpConnectivityTest() == true) {
            timber.log.Timber.d("Websocket connectivity test omitted by configuration. Websocket connectivity considered available.");
            this.onWebsocketTestFinishedAction.call(true);
        } else {
            this.webSocketConnectivityTest.perform(this.configurationProvider, this.interactionConfig, this.onWebsocketTestFinishedAction);
        }
    }

    /**
     * Each call replaces the stored callback, so a run still in progress reports to the newest
     * callback.
     */
    public void performNetworkTest(Action1<NetworkDiagnosticResults> onNetworkDiagnosticCompletedCallback) {
        this.onTestCompletedCallback = onNetworkDiagnosticCompletedCallback;

        this.performNetworkSpeedTestIfRequired(this.onSpeedTestFinishedAction);
    }

}
