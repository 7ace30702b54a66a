/*
 * Sets up WebRTC for a call and links signalling, party changes and local media through the shared
 * WebRtcObject. initialize copies the media services controller and metrics from the provider.
 * startWebRtc then creates the local audio and video wrappers, registers offer and reconnect
 * callbacks under the direction keys "a" (host) and "aII" (agent guest), creates the local media
 * stream, subscribes to active-party changes and joins the upgrade listeners. Incoming offers
 * build receivers and pass them the parsed JSON. Agent-guest joins and leaves create or tear down
 * the "aII" players and sender. closeWebRtc releases the subscription, coroutine scope, timers and
 * listener.
 */
package com.zennotor.vcc.android.webrtc

import injection.config.AppScope
import app.memory.MemoryInfoSource
import app.room.RoomActivePartiesChangedEvent
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.ServicesType
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangeType
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics
import com.zennotor.vcc.shared.media.video.VideoStreamingConfig
import interaction.callbacks.InteractionViewListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import android.content.Context

@AppScope
class PelvitorWebRtcInitializer(private val webRtcProvider: IWebRtcProvider,
                                private val webRtcSignalling: WebRtcSignalling,
                                private val videoStateHelper: WebRtcVideoStateHelper,
                                private val webRtcStreamReadinessHandler: WebRtcStreamReadinessHandler,
                                private val webRtcObject: WebRtcObject,
                                private val context: Context,
                                private val videoStreamingConfig: VideoStreamingConfig,
                                private val webRtcSenderCreator: WebRtcSenderCreator,
                                private val webRtcReceiverCreator: WebRtcReceiverCreator,
                                private val roomActivePartiesCollectionChangedEventStream: Observable<RoomActivePartiesChangedEvent>,
                                private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
                                private val upgradeController: UpgradeController,
                                private val screenSharingCapturer: ScreenSharingCapturer,
                                private val memoryUtils: MemoryInfoSource) : WebRtcInitializer, InteractionViewListener {

    /**
     * Newest accepted offer id for each direction. Because they start at 0, an offer is accepted
     * only if its numeric id prefix is above 0 and above every earlier one.
     */
    private var lastRtcHostPeerConnectionId: Long = 0
    private var lastRtcGuestPeerConnectionId: Long = 0

    /**
     * Read from the provider on first use, which is when startWebRtc builds the local video
     * wrapper.
     */
    private val peerConnectionFactory by lazy { webRtcProvider.peerConnectionFactory }
    /**
     * Assigned only in initialize. updateInteractionType or a party change that arrives before
     * initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var vccMediaServicesController: VccMediaServicesController
    private var webRtcReceiverMetrics: WebRtcReceiverMetrics? = null
    private var webRtcSenderMetrics: WebRtcSenderMetrics? = null


    private val subscriptions = CompositeDisposable()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Work runs on the
     * Default dispatcher, not the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun initialize() {
        vccMediaServicesController = webRtcProvider.vccMediaServicesController
        webRtcReceiverMetrics = webRtcProvider.webRtcReceiverMetrics
        webRtcSenderMetrics = webRtcProvider.webRtcSenderMetrics
    }

    /**
     * Acts only on an upgrade from Audio to Video, and only while client audio is running; it then
     * starts the host ("a") sender timer.
     */
    override fun updateInteractionType(interactionType: InteractionType, previousInteractionType: InteractionType?) {
        Timber.d("webrtc initializer upgrade logic: updateInteractionType interactionType:%s, previousInteractionType:%s", interactionType, previousInteractionType)
        if (interactionType == InteractionType.Video && previousInteractionType == InteractionType.Audio) {
            if (vccMediaServicesController.isClientAudioRunning) {
                webRtcSenderCreator.startTimer("a")
            }
        }
    }

    override fun startWebRtc() {
        webRtcObject.localAudio = PelvitorWebRtcLocalAudio(webRtcObject, webRtcStreamReadinessHandler, webRtcSignalling, webRtcProvider, webRtcSenderCreator)
        webRtcObject.localVideo = PelvitorWebRtcLocalVideo(webRtcObject,
            webRtcStreamReadinessHandler,
            webRtcSignalling,
            context,
            videoStreamingConfig,
            peerConnectionFactory,
            webRtcSenderCreator,
            screenSharingCapturer,
            memoryUtils)

        val offerReceivedCallbackAgentHost: (WebRtcSignallingDto) -> Unit = dto@{ dto ->
            Timber.d("WebRtc offerReceivedCallback agentHostToClientIdOfferReceived")
            // Keeps the part before the first underscore, so "17_x" gives 17. If the last host id
            // is already 17 or higher, the offer is dropped. A non-numeric prefix throws
            // NumberFormatException, which the JSONException catch below does not handle.
            val peerConnectionId: Long = dto.rtcPeerConnectionId.split("_")[0].toLong()
            if (peerConnectionId <= lastRtcHostPeerConnectionId) {
                // ignore message - not newer than the last offer
                return@dto
            }
            // The id and the new receiver are stored before the payload is parsed, so a malformed
            // payload still replaces the old receiver and blocks offers with the same id.
            lastRtcHostPeerConnectionId = peerConnectionId
            webRtcObject.localWebRtcReceiverHost = webRtcReceiverCreator.createReceiver(dto, "a")

            (webRtcObject.localAudio as? PelvitorWebRtcLocalAudio)?.enable(webRtcObject.shouldEnableAudio, "audio")
            (webRtcObject.localVideo as? PelvitorWebRtcLocalVideo)?.enable(webRtcObject.shouldEnableVideo, "video")

            // getBoolean throws if "hasVideo" is missing or not a boolean. In that case the video
            // status is unchanged and offerReceived is never called. A valid flag is stored before
            // the receiver sees the offer.
            try {
                val data = JSONObject(dto.data)
                videoStateHelper.status = data.getBoolean("hasVideo")
                webRtcObject.localWebRtcReceiverHost?.offerReceived(data)
            } catch (ex: JSONException) {
                Timber.e("WebRTC cannot parse offer Data to JSON: $ex")
            }
        }

        // Same as the host path, with its own id counter and the "aII" key. It does not re-enable
        // the local audio and video tracks.
        val offerReceivedCallbackAgentGuest: (WebRtcSignallingDto) -> Unit = dto@ { dto ->
            Timber.d(" WebRtc offerReceivedCallback agentGuestToClientIdOfferReceived")
            val peerConnectionId: Long = dto.rtcPeerConnectionId.split("_")[0].toLong()
            if (peerConnectionId <= lastRtcGuestPeerConnectionId) {
                // ignore message - not newer than the last offer
                return@dto
            }
            lastRtcGuestPeerConnectionId = peerConnectionId
            webRtcObject.localWebRtcReceiverGuest = webRtcReceiverCreator.createReceiver(dto, "aII")

            try {
                val data = JSONObject(dto.data)
                videoStateHelper.status = data.getBoolean("hasVideo")
                webRtcObject.localWebRtcReceiverGuest?.offerReceived(data)
            } catch (ex: JSONException) {
                Timber.e("WebRTC cannot parse offer Data to JSON: $ex")
            }
        }

        // These keys route each offer to its callback. The same strings name the sender timers and
        // the guest players elsewhere in this class.
        webRtcSignalling.offerReceivedCallbackMap["a"] = offerReceivedCallbackAgentHost
        webRtcSignalling.offerReceivedCallbackMap["aII"] = offerReceivedCallbackAgentGuest

        // Marks the session as reconnecting and restarts only the sender timer for the direction
        // named in the message, after mapping it with mapToReconnectId.
        webRtcSignalling.reconnectReceivedCallback = { dto: WebRtcSignallingDto ->
            Timber.d("WebRTC reconnecting as requested by remote side. Dto:$dto")
            webRtcObject.isReconnect = true
            webRtcSenderCreator.startTimer(dto.connectionDirectionId.mapToReconnectId())
        }

        // Restarts the sender timers for both directions, whichever of them are active.
        webRtcSignalling.reconnectAllReceivedCallback = { dto ->
            Timber.d("WebRTC reconnecting_all as requested by remote side. Dto:$dto")
            webRtcObject.isReconnect = true
            webRtcSenderCreator.startTimer("a")
            webRtcSenderCreator.startTimer("aII")
        }

        // Creates the local stream with the fixed id LOCAL_MEDIA_STREAM_ID and stores it on the
        // shared object.
        webRtcObject.localMediaStream = webRtcProvider.peerConnectionFactory.createLocalMediaStream(LOCAL_MEDIA_STREAM_ID)

        // Party events are handled on the main thread. The disposable is kept so that closeWebRtc
        // can end the subscription.
        subscriptions.add(roomActivePartiesCollectionChangedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults(
                onNext = {
                    onActivePartiesChanged(it)
                }
            )
        )

        // Needed for updateInteractionType to receive interaction-type changes; closeWebRtc
        // removes it.
        upgradeController.addListener(this)
    }

    /**
     * clear disposes the party subscription but leaves the container usable. Cancelling the scope
     * stops any pending sendClientReady, and both sender timers are cancelled.
     */
    override fun closeWebRtc() {
        subscriptions.clear()
        coroutineScope.cancel()

        webRtcSenderCreator.cancelTimer("a")
        webRtcSenderCreator.cancelTimer("aII")
        upgradeController.removeListener(this)
    }

    /**
     * The remaining InteractionViewListener callbacks have no WebRTC effect here.
     */
    override fun onInteractionChanged() {}

    override fun askUserForInteractionTypeChange(interactionType: InteractionType) {
        // Do nothing
    }

    override fun clearAllNewChatMessageNotifications() {
        // Do nothing
    }

    /**
     * Only agent-guest changes do anything. The other roles listed are ignored on purpose, and any
     * role not listed throws IllegalArgumentException inside the subscription's onNext.
     */
    private fun onActivePartiesChanged(dto: RoomActivePartiesChangedEvent) {
        Timber.d("onActivePartiesChanged dto:${dto.dto}")
        when (dto.dto.changedParty.partyRole) {
            PartyRole.Unknown -> {}
            PartyRole.Customer -> {}
            PartyRole.Agent -> {}
            PartyRole.AgentGuest -> onAgentGuestPartChanged(dto.dto.changeType)
            PartyRole.Inquirer -> {}
            else -> throw IllegalArgumentException("Unsupported party role: ${dto.dto.changedParty.partyRole}")
        }
    }

    /**
     * Change types other than Joined and Left are ignored.
     */
    private fun onAgentGuestPartChanged(changeType: RoomActivePartiesCollectionChangeType) {
        when(changeType) {
            // Players and the "aII" sender are created synchronously. The TURN URL is then fetched
            // on a background coroutine, and client-ready is sent only if a URL is returned.
            RoomActivePartiesCollectionChangeType.Joined -> {
                webRtcObject.agentGuestJoined = true
                vccMediaServicesController.createAgentGuestPlayers()
                webRtcSenderCreator.createSender("aII")
                coroutineScope.launch {
                    webRtcTurnUrlManager.currentTurnUrl()?.also {
                        webRtcSignalling.sendClientReady(it)
                    }
                }
            }
            // Teardown order: stop the guest players, reset their requested resolution, report
            // audio and video as STOPPED to listeners, remove the players, then dispose the
            // sender.
            RoomActivePartiesCollectionChangeType.Left -> {
                webRtcObject.agentGuestJoined = false
                vccMediaServicesController.stopAgentAudioPlayer("aII")
                vccMediaServicesController.stopAgentVideoPlayer("aII")
                vccMediaServicesController.resetAgentVideoPlayerLastRequestedResolution("aII")
                vccMediaServicesController.notifyConsultantMediaChangedListeners(ServicesType.AUDIO, ServicesState.STOPPED, "aII")
                vccMediaServicesController.notifyConsultantMediaChangedListeners(ServicesType.VIDEO, ServicesState.STOPPED, "aII")
                vccMediaServicesController.removeAgentGuestPlayers()
                webRtcObject.localWebRtcSenderGuest?.dispose()
                // Set to null after dispose so that a later join starts from an empty guest sender
                // slot.
                webRtcObject.localWebRtcSenderGuest = null
            }
            else -> {}
        }
    }

    companion object {
        private const val LOCAL_MEDIA_STREAM_ID = "WebRtcLocalMediaStreamId"
    }
}
