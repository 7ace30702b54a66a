/*
 * Builds a PelvitorWebRtcReceiver for one direction ("a" for host, "aII" for guest) from a
 * signalling DTO, a TURN credential and the current TURN URL. Before building, it disposes the
 * receiver already held on the shared WebRtcObject for that direction. It then attaches two
 * callbacks to the new receiver: one clears the stored receiver's stream callback when a remote
 * stream arrives, and one turns state-change messages into video on/off updates on
 * WebRtcVideoStateHelper. The receiver is returned to the caller without being assigned to
 * webRtcObject here.
 */
package com.zennotor.vcc.android.webrtc

import injection.config.AppScope
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcReceiver
import com.zennotor.vcc.android.webrtc.connection.WebRtcReceiver
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.PeerConnection
import timber.log.Timber

@AppScope
class PelvitorWebRtcReceiverCreator(
    private val webRtcProvider: IWebRtcProvider,
    private val webRtcSignalling: WebRtcSignalling,
    private val videoStateHelper: WebRtcVideoStateHelper,
    private val webRtcObject: WebRtcObject,
    private val interactionObject: IInteractionObject,
    private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
    private val webRtcPresenter: WebRtcPresenter,
    private val waitForVideoDelayProvider: WebRtcWaitForVideoDelayProvider,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val webRtcTurnAuthenticationProvider: WebRtcTurnAuthenticationProvider,
    private val statsAggregator: InteractionStatsAggregator
    ): WebRtcReceiverCreator {

    override fun createReceiver(webRtcSignallingDto: WebRtcSignallingDto, directionId: String): WebRtcReceiver {
        // The credential is keyed by the DTO's own connectionDirectionId and rtcPeerConnectionId,
        // not by the directionId parameter that picks the slot below.
        val credential = webRtcTurnAuthenticationProvider.buildCredential(
            directionId = webRtcSignallingDto.connectionDirectionId,
            rtcPeerConnectionId = webRtcSignallingDto.rtcPeerConnectionId)

        // Any other directionId skips disposal but still gets a receiver.
        when (directionId) {
            "a" -> {
                // Detaching the callback first means the old receiver can no longer push state
                // changes into videoStateHelper once its disposal starts.
                webRtcObject.localWebRtcReceiverHost?.changeStateReceivedCallback = null
                webRtcObject.localWebRtcReceiverHost?.dispose()
            }
            "aII" -> {
                webRtcObject.localWebRtcReceiverGuest?.changeStateReceivedCallback = null
                webRtcObject.localWebRtcReceiverGuest?.dispose()
            }
        }

        Timber.d("prepare receiver, directionId:${directionId}")

        // Receivers use the MAXBUNDLE bundle policy, while the sender creator uses BALANCED.
        val receiver = PelvitorWebRtcReceiver(
            turnUrl = webRtcTurnUrlManager.currentTurnUrl(),
            credential = credential,
            directionId = directionId,
            webRtcSignalling = webRtcSignalling,
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE,
            waitForVideoDelayProvider = waitForVideoDelayProvider,
            webRtcReceiverMetrics = webRtcProvider.webRtcReceiverMetrics,
            interactionEventAggregator = interactionEventAggregator,
            mediaServicesController = webRtcProvider.vccMediaServicesController,
            interactionObject = interactionObject,
            statsAggregator = statsAggregator,
            webRtcObject = webRtcObject,
            webRtcPresenter = webRtcPresenter,
            webRtcProvider = webRtcProvider
        )

        // Clears gotRemoteStreamCallback on whichever receiver webRtcObject currently holds for
        // this direction, which need not be this new receiver; the lambda captures directionId.
        receiver.gotRemoteStreamCallback = {
            Timber.d("gotRemoteStreamCallback, direction: $directionId")
            when(directionId) {
                "a" -> webRtcObject.localWebRtcReceiverHost?.gotRemoteStreamCallback = null
                "aII" -> webRtcObject.localWebRtcReceiverGuest?.gotRemoteStreamCallback = null
            }
        }

        // Expects dataDto.data to be a JSON object with boolean "state" and string "type". Only
        // "video" updates videoStateHelper.status, while "audio" and unknown types are ignored.
        // For example, {"state":false,"type":"video"} sets status to false.
        receiver.changeStateReceivedCallback = { dataDto ->
            Timber.d("changeStateReceivedCallback, directionId:${directionId}, dto: $dataDto")
            try
            {
                val jObject = JSONObject(dataDto.data)
                val state = jObject.getBoolean("state")
                val mediaStreamType = jObject.getString("type")

                when (mediaStreamType) {
                    "audio" -> { /* DO NOTHING */ }
                    "video" -> videoStateHelper.status = state
                }
            }
            catch (e : JSONException)
            {
                // A missing key or malformed JSON ends up here, and the video state is left
                // unchanged.
                Timber.e("WebRTC cannot parse remote change state Data to JSON: $e")
            }
        }

        Timber.d("receiver created. directionId:${directionId}")
        return receiver
    }

}
