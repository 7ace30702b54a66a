/*
 * Runs a network test once per subscription and turns its outcome into a list of technical
 * problems for the interaction type from the config, delivered through an RxJava Single. The test
 * callback from connectionTester feeds collectTechnicalProblems, then
 * notifyTechnicalVerificationFinished, and only then the Single's success. Before listeners run,
 * the results object is stored, given a client media engine and handed to DeviceInfoHelper.
 * Thresholds and flags come from the configuration provider, read lazily on first use and cached
 * for the lifetime of this scoped instance.
 */
package com.zennotor.vcc.android.components.initializing.technicalverification

import app.listeners.TechnicalProblemsListener
import injection.config.AppScope
import app.config4.InteractionConfig
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.NetworkConnectionTester
import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import com.zennotor.vcc.shared.interaction.TechnicalProblem
import network.diagnostics.NetworkInfoReporter
import io.reactivex.Single
import timber.log.Timber

@AppScope
class PelvitorTechnicalVerificationComponent(
    private val deviceModelId: String,
    private val connectionInfo: NetworkInfoReporter,
    private val webRtcController: WebRtcController,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    interactionConfig: InteractionConfig,
) : TechnicalVerificationComponent {
    /**
     * Built on first use, so the provider and config are only consulted once a verification
     * actually starts.
     */
    private val connectionTester: NetworkConnectionTester by lazy {
        NetworkConnectionTester(
            applicationConfigurationProvider,
            interactionConfig
        )
    }
    /**
     * Cached configuration flag; a later change in the provider is not seen by this instance.
     */
    private val lowQualityServerConnectionDetected: Boolean by lazy {
        applicationConfigurationProvider.isLowQualityConnectionInformationEnabled
    }

    /**
     * Thresholds in kbps, compared with the measured result in isNetworkSpeedSufficient; both are
     * cached after first read.
     */
    private val networkSpeedThresholdAudio by lazy {
        applicationConfigurationProvider.networkSpeedRequiredAudioOnlyKbps
    }

    private val networkSpeedThresholdVideo by lazy {
        applicationConfigurationProvider.networkSpeedRequiredAudioVideoKbps
    }

    /**
     * Fixed at construction, so every run checks against the same interaction type.
     */
    private val interactionType: InteractionType = interactionConfig.interactionType

    /**
     * Invoked from notifyNetworkResultsReady with each run's results, only when non-null.
     */
    private var resultListener: ((networkDiagnosticResults: NetworkDiagnosticResults) -> Unit)? =
        null

    private var networkDiagnosticResults: NetworkDiagnosticResults? = null
    private var verificationRunning: Boolean = false
    private var verificationFinished: Boolean = false
    private var verificationListeners = mutableListOf<TechnicalProblemsListener>()

    /**
     * Order matters: results are stored and given their media engine before the flags change and
     * listeners run, so listeners see clientMediaEngine already set.
     */
    private fun notifyTechnicalVerificationFinished(
        networkDiagnosticResults: NetworkDiagnosticResults,
        technicalProblems: List<TechnicalProblem>
    ) =
        Timber.d("notifyTechnicalVerificationFinished, technicalProblems: $technicalProblems").let {
            notifyNetworkResultsReady(networkDiagnosticResults)
            verificationFinished = true
            verificationRunning = false
            verificationListeners.forEach {
                it.onTechnicalProblemsReceived(technicalProblems, networkDiagnosticResults)
            }
        }

    /**
     * Problems are appended in a fixed order (MOBILE_DATA_CONNECTION, NO_TCP_CONNECTION,
     * SLOW_NETWORK); an empty list means every check passed.
     */
    private fun collectTechnicalProblems(networkDiagnosticResults: NetworkDiagnosticResults): List<TechnicalProblem> {
        val result = mutableListOf<TechnicalProblem>()
        Timber.d("startTechnicalVerificationTests, networkDiagnosticResults: $networkDiagnosticResults")
        if (isNonCellularConnection) {
            result.add(TechnicalProblem.MOBILE_DATA_CONNECTION)
        }
        if (!isStreamingQualityAcceptable(
                lowQualityServerConnectionDetected,
                networkDiagnosticResults.isRawTCPConnectionAvailable,
                interactionType
            )
        ) {
            result.add(TechnicalProblem.NO_TCP_CONNECTION)
        }
        // The speed check is skipped entirely when omitTechnicalSetupDiag() is true; for example,
        // with an audio threshold of 128 and a result of 100, 100 >= 128 is false and SLOW_NETWORK
        // is added.
        if (!applicationConfigurationProvider.omitTechnicalSetupDiag() && !isNetworkSpeedSufficient(
                networkDiagnosticResults.kiloBytesPerSec,
                0,
                networkSpeedThresholdAudio,
                networkSpeedThresholdVideo,
                interactionType
            )
        ) {
            result.add(TechnicalProblem.SLOW_NETWORK)
        }
        Timber.d("startTechnicalVerificationTests, result: $result, networkDiagnosticResults: $networkDiagnosticResults")
        return result
    }

    /**
     * Each subscription starts a fresh test, and success is emitted from inside the tester's
     * callback, on whatever thread that callback uses.
     */
    override fun startTechnicalVerification(): Single<TechnicalVerificationResults> {
        Timber.d("startTechnicalVerification")
        return Single.create<TechnicalVerificationResults> { emitter ->
            kotlin.run {
                // Only disposal before the test starts is honoured; a later disposal lets the test
                // finish, and RxJava drops the onSuccess.
                if (emitter.isDisposed)
                    return@create
                verificationRunning = true
                connectionTester.performNetworkTest { networkDiagnosticResults ->
                    Timber.d("connectionTester.performNetworkTest.callback, networkDiagnosticResults: $networkDiagnosticResults")
                    val technicalProblems = collectTechnicalProblems(networkDiagnosticResults)
                    notifyTechnicalVerificationFinished(networkDiagnosticResults, technicalProblems)
                    // Emitted after listeners are notified, so subscribers receive results last.
                    emitter.onSuccess(TechnicalVerificationResults(networkDiagnosticResults, technicalProblems))
                }
            }
        }
    }

    // The logged result is the low-quality condition itself; the test passes when it does not hold.
    private fun isStreamingQualityAcceptable(
        lowQualityServerConnectionDetected: Boolean,
        rawTCPConnectionAvailable: Boolean,
        interactionType: InteractionType
    ) =
        (lowQualityServerConnectionDetected && interactionType != InteractionType.Chat && !rawTCPConnectionAvailable).apply {
            Timber.d("assertStreamingQualityTestPassed, result: $this, lowQualityServerConnectionDetected: $lowQualityServerConnectionDetected,rawTCPConnectionAvailable: $rawTCPConnectionAvailable, interactionType: $interactionType")
        }.not()

    private val isNonCellularConnection
        get() = connectionInfo.isNonCellularConnection.apply {
            Timber.d("assertNonCellularConnection, result: $this, connectionInfo: ${connectionInfo.getConnectionInfoDescription()}, TYPE_MOBILE: ${android.net.ConnectivityManager.TYPE_MOBILE}")
        }

    private fun isNetworkSpeedSufficient(
        networkResultKbps: Int,
        networkSpeedThresholdChat: Int,
        networkSpeedThresholdAudio: Int,
        networkSpeedThresholdVideo: Int,
        interactionType: InteractionType
    ) = when (interactionType) {
        // collectTechnicalProblems passes 0 as the chat threshold, so any non-negative chat result
        // passes.
        InteractionType.Chat -> networkResultKbps >= networkSpeedThresholdChat
        InteractionType.Audio -> networkResultKbps >= networkSpeedThresholdAudio
        InteractionType.Video -> networkResultKbps >= networkSpeedThresholdVideo
    }.apply {
        Timber.d("assertNetworkSpeedTestPassed, result: $this, interactionType: $interactionType, networkResultKbps: $networkResultKbps, networkSpeedThresholdAudio: $networkSpeedThresholdAudio, networkSpeedThresholdVideo: $networkSpeedThresholdVideo")
    }

    /**
     * The results object is updated in place, so every holder of that instance, including
     * DeviceInfoHelper and resultListener, sees the chosen clientMediaEngine.
     */
    private fun notifyNetworkResultsReady(networkDiagnosticResults: NetworkDiagnosticResults) {
        Timber.d("notifyNetworkResultsReady, networkDiagnosticResults: $networkDiagnosticResults")
        this.networkDiagnosticResults = networkDiagnosticResults
        updateClientMediaEngine(networkDiagnosticResults)
        Timber.d("setClientMediaEngine:${this.networkDiagnosticResults}")
        DeviceInfoHelper.setNetworkDiagnosticResults(networkDiagnosticResults)
        resultListener?.invoke(networkDiagnosticResults)
    }

    private fun updateClientMediaEngine(networkDiagnosticResults: NetworkDiagnosticResults) {
        // WebRTC takes priority: TLS if secured, else UDP if available, else TCP; without WebRTC,
        // Vp8Wss when websockets work, otherwise Vp8Http. Example: WebRTC available, not secured,
        // no UDP gives WebRtcTcp.
        networkDiagnosticResults.clientMediaEngine = when {
            webRtcController.isWebRtcAvailable() -> {
                when {
                    webRtcController.isSecuredTransport -> ClientMediaEngine.WebRtcTls
                    webRtcController.isUdpAvailable -> ClientMediaEngine.WebRtcUdp
                    else -> ClientMediaEngine.WebRtcTcp
                }
            }

            networkDiagnosticResults.websocketConnectionAvailable -> ClientMediaEngine.Vp8Wss
            else -> ClientMediaEngine.Vp8Http
        }
        Timber.d("setClientMediaEngine result=${networkDiagnosticResults.clientMediaEngine}")
    }


}
