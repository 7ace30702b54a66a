/*
 * Contract for choosing among TURN servers: it tests them, tracks the current one, moves to the
 * next usable one and describes the current transport.
 */
package com.zennotor.vcc.android.webrtc.turnurls

import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.android.rest.TurnUrl

interface WebRtcTurnUrlManager {
    fun clientMediaEngine(): ClientMediaEngine

    fun currentTurnUrl(): TurnUrl?

    fun isSecuredTransport(): Boolean

    fun isUdpAvailable(): Boolean

    fun protocolName(): String

    fun switchToNextTurnUrl(nextTurnUrlCallback: (TurnUrl?) -> Unit)

    /**
     * Runs [testBlock] on each TurnUrl in turn, then calls [completionHandler].
     */
    fun testTurns(
        testBlock: (TurnUrl, (WebRtcTurnUrlStatus) -> Unit) -> Unit,
        completionHandler: () -> Unit,
    )

    /**
     * Tells a list not yet received apart from one that arrived with no entries.
     */
    enum class UrlsLoadStatus {
        NOT_LOADED,
        NOT_AVAILABLE,
        LOADED,
    }

    fun turnsLoaded(): UrlsLoadStatus
}
