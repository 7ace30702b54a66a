/*
 * Keeps the TURN servers supplied by remote configuration, drops those whose transport the device
 * reports as broken, and tracks which one is in use. The list fills when remote settings arrive;
 * testTurns then probes each entry through a caller-supplied test and makes the first OK one
 * current. switchToNextTurnUrl later moves round the list to the next OK entry. Every transport
 * query reads the current URL and reports nothing while no entry is current.
 */
package com.zennotor.vcc.android.webrtc.turnurls

import injection.config.AppScope
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import timber.log.Timber

@AppScope
internal class PelvitorWebRtcTurnUrlManager(
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
) : WebRtcTurnUrlManager {
    companion object {
        /**
         * When true, stepping past the last entry wraps to index 0 instead of ending the search.
         */
        const val CONTINUOUS_INCREMENT = true
    }

    private data class TurnUrlContainer(
        val turnUrl: TurnUrl,
    ) {
        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode and
         * toString.
         */
        var status: WebRtcTurnUrlStatus = WebRtcTurnUrlStatus.NOT_TESTED
    }

    private var currentIndex = -1
    /**
     * Stays null until remote settings supply a non-null list; empty means no supplied URL
     * survived filtering.
     */
    private var turnUrls: MutableList<TurnUrlContainer>? = null

    init {
        clientApplicationConfigurationProvider.invokeWhenRemoteSettingsAvailable {
            remoteSettingsAvailable()
        }
    }

    /**
     * Walks forward from the current entry with wrap-around and returns the first index marked OK,
     * checking the current entry last. For example, with statuses [FAILED, OK, FAILED] and current
     * index 1, it checks 2, then 0, then 1, and returns 1. It returns -1 while no entry is
     * current.
     */
    private fun findNextCheckedTurnUrlIndex(): Int {
        var nextIndex = currentIndex
        do {
            nextIndex = incrementIndex(nextIndex)
            if (nextIndex == -1) {
                return -1
            }
            if (turnUrls!![nextIndex].status == WebRtcTurnUrlStatus.OK) {
                return nextIndex
            }
        } while (nextIndex != currentIndex)
        return -1
    }

    private fun incrementIndex(index: Int): Int {
        var nextIndex = -1

        if (index == -1) {
            return nextIndex
        } else {
            nextIndex = index + 1
            // For example, with three entries, index 2 steps to 3, which is out of range, so it
            // becomes 0.
            if (nextIndex >= turnUrls!!.size) {
                if (CONTINUOUS_INCREMENT) {
                    nextIndex = 0
                } else {
                    nextIndex = -1
                }
            }
        }
        return nextIndex
    }

    private fun isWebrtcProtocolBroken(turnUrl: TurnUrl): Boolean {
        // The URL is uppercased so the substring tests ignore case. A URL that mentions several
        // transports is dropped if any one of them is flagged.
        val url = turnUrl.url.uppercase()
        return (
            (url.contains("UDP") && DeviceInfoHelper.getBrokenWebrtcUdp()) ||
                (url.contains("TLS") && DeviceInfoHelper.getBrokenWebrtcTls()) ||
                url.contains("TCP") && DeviceInfoHelper.getBrokenWebrtcTcp()
            )
    }

    private fun remoteSettingsAvailable() {
        val webRtcTurnUrls = clientApplicationConfigurationProvider.getWebRtcTurnUrls()
        // A null list leaves any earlier list in place; a non-null one replaces it with a fresh,
        // untested list.
        if (webRtcTurnUrls != null) {
            Timber.d("WebRTC received ${webRtcTurnUrls.size} TurnUrls from ClientAppSettings.")
            turnUrls = mutableListOf<TurnUrlContainer>()

            webRtcTurnUrls.forEach { turnUrl ->
                if (!isWebrtcProtocolBroken(turnUrl)) {
                    val turnUrlContainer = TurnUrlContainer(turnUrl)
                    turnUrls?.add(turnUrlContainer)
                }
            }
        }
    }

    override fun clientMediaEngine(): ClientMediaEngine =
        when {
            // A URL containing "?transport=tcp" is TLS when its scheme is turns: and plain TCP
            // otherwise; any other URL counts as UDP.
            currentTurnUrl() != null -> when {
                currentTurnUrl()!!.url.contains("?transport=tcp") -> when {
                    currentTurnUrl()!!.url.startsWith("turns:") -> ClientMediaEngine.WebRtcTls
                    else -> ClientMediaEngine.WebRtcTcp
                }
                else -> ClientMediaEngine.WebRtcUdp
            }
            else -> ClientMediaEngine.None
        }

    override fun currentTurnUrl(): TurnUrl? {
        if (turnUrls != null && currentIndex > -1) {
            return turnUrls!![currentIndex].turnUrl
        }
        return null
    }

    override fun isSecuredTransport(): Boolean {
        if (currentTurnUrl() != null) {
            return currentTurnUrl()!!.url.startsWith("turns:")
        }
        return false
    }

    override fun isUdpAvailable(): Boolean {
        if (currentTurnUrl() != null) {
            return !currentTurnUrl()!!.url.contains("?transport=tcp")
        }
        return false
    }

    override fun protocolName(): String {
        return when {
            currentTurnUrl() != null -> when {
                currentTurnUrl()!!.url.contains("?transport=tcp") -> when {
                    currentTurnUrl()!!.url.startsWith("turns:") -> "TLS"
                    else -> "TCP"
                }
                else -> "UDP"
            }
            else -> ""
        }
    }

    override fun turnsLoaded(): WebRtcTurnUrlManager.UrlsLoadStatus =
        when {
            turnUrls == null -> WebRtcTurnUrlManager.UrlsLoadStatus.NOT_LOADED
            turnUrls!!.size == 0 -> WebRtcTurnUrlManager.UrlsLoadStatus.NOT_AVAILABLE
            else -> WebRtcTurnUrlManager.UrlsLoadStatus.LOADED
        }

    override fun switchToNextTurnUrl(nextTurnUrlCallback: (TurnUrl?) -> Unit) {
        val nextIndex = findNextCheckedTurnUrlIndex()
        if (nextIndex > -1) {
            currentIndex = nextIndex
            val turnUrl = currentTurnUrl()
            Timber.d("WebRTC switching to next TurnUrl: ${turnUrl?.url} (${turnUrl?.ip}).")
            // Records the new transport in the shared network diagnostic results before handing
            // the URL to the caller.
            DeviceInfoHelper.getNetworkDiagnosticResults()::setClientMediaEngine.invoke(clientMediaEngine())
            nextTurnUrlCallback.invoke(turnUrl)
        } else {
            Timber.d("WebRTC cannot switch to next TurnUrl.")
            nextTurnUrlCallback.invoke(null)
        }
    }

    override fun testTurns(testBlock: (TurnUrl, (WebRtcTurnUrlStatus) -> Unit) -> Unit, completionHandler: () -> Unit) {
        try {
            var index = 0

            // Declared lateinit first because the lambda passes itself to testBlock to chain the
            // next test.
            lateinit var callback: (WebRtcTurnUrlStatus) -> Unit
            callback = { status ->
                turnUrls!![index].status = status
                val turnUrl = turnUrls!![index].turnUrl
                Timber.d("WebRTC setting status: $status, for TurnUrl: ${turnUrl.url} (${turnUrl.ip}).")

                /*
                If current index is set to -1,
                it means we haven't set the very first available TurnUrl as current yet.
                 */
                if (currentIndex == -1 && status == WebRtcTurnUrlStatus.OK) {
                    // Only the first entry reported OK becomes current; later OK results leave the
                    // selection alone.
                    currentIndex = index
                    Timber.d("WebRTC selecting first TurnUrl: ${turnUrl.url} (${turnUrl.ip}).")
                }
                index++
                if (index < turnUrls!!.size) {
                    // Tests run one after another, with each result starting the next test.
                    // testBlock should call the callback exactly once per URL, because each call
                    // advances the index.
                    testBlock.invoke(turnUrls!![index].turnUrl, callback)
                } else {
                    completionHandler.invoke()
                }
            }

            if (turnUrls != null && turnUrls!!.size > 0) {
                testBlock.invoke(turnUrls!![index].turnUrl, callback)
            } else {
                completionHandler.invoke()
            }
        } catch (e: Exception) {
            Timber.w("testTurns turnUrls:${turnUrls} exception ${e}")
        }
    }
}
