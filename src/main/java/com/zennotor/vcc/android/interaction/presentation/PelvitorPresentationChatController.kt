/*
 * Tracks whether a consultant's screen is shown during a chat interaction and relays that state to
 * presentation listeners. It also answers client screen sharing requests with a WebRTC client
 * ready signal. Neither happens until subscribeEvents attaches the video session listener and
 * subscribes to the sharing request stream. The listener's start and stop callbacks set the
 * running flag and notify each registered listener with RUNNING or STOPPED. unsubscribeEvents
 * detaches that listener again.
 */
package com.zennotor.vcc.android.interaction.presentation

import injection.config.AppScope
import app.video.session.VideoSession
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.shared.interaction.IInteractionObject
import alrefen.AlreFenListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import screensharing.ScreenSharingRequestSingleton
import timber.log.Timber

@AppScope
class PelvitorPresentationChatController(
  private val clientScreenSharingStartEvent: Observable<ScreenSharingRequestSingleton>,
  private val webRtcSignalling: WebRtcSignalling,
  private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
  private val videoComponent: VideoSession,
  private val interactionObject: IInteractionObject
): ChatPresentationController {

  private var consultantScreenActive: Boolean = false

  /**
   * The concurrent queue's weakly consistent iterators allow listeners to be added or removed
   * while a notification loop is iterating. A listener added twice is notified twice, and remove
   * drops only one occurrence.
   */
  private val stateListeners: ConcurrentLinkedQueue<ChatPresentationStateListener> = ConcurrentLinkedQueue()
  /**
   * Set once from isRunning, which is false at construction because
   * consultantScreenActive is declared earlier; it does not follow later screen changes.
   */
  override var isActive: Boolean = isRunning

  override val isRunning: Boolean
    get() = consultantScreenActive

  override val disposables: CompositeDisposable = CompositeDisposable()

  /**
   * The SupervisorJob keeps one failed client ready send from cancelling the scope, so later
   * sharing requests can still launch coroutines.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  private val alreFenListener = object : AlreFenListener {
    override fun consultantScreenStarted(directionId: String) {
      // For a non-chat interaction the event is dropped after a warning, so consultantScreenActive
      // keeps its value and no listener is notified.
      if (!isChatInteraction()) {
        return
      }

      consultantScreenActive = true
      stateListeners.forEach {
        it.onPresentationChatStateChanged(ServicesState.RUNNING)
      }
    }

    override fun consultantScreenStopped(directionId: String) {
      if (!isChatInteraction()) {
        return
      }

      // isRunning reads this flag directly, so it reports STOPPED-state false right after this
      // line, even before listeners are told.
      consultantScreenActive = false
      stateListeners.forEach {
          it.onPresentationChatStateChanged(ServicesState.STOPPED)
      }
    }

    override fun alreFenStarted(directionId: String) {}

    override fun alreFenStopped(directionId: String) {}
  }

  private fun isChatInteraction(): Boolean {
    val result = interactionObject.interactionType == InteractionType.Chat
    if (!result)
      Timber.w("PresentationChatController: interaction type is: ${interactionObject.interactionType}, skipping")

    return result
  }

  override fun removeListener(listener: ChatPresentationStateListener) {
    stateListeners.remove(listener)
  }

  override fun addListener(listener: ChatPresentationStateListener) {
    stateListeners.add(listener)
  }

  override fun subscribeEvents() {
    videoComponent.attachAlreFenListener(alreFenListener)
    clientScreenSharingStartEvent
      .subscribeOn(Schedulers.io())
      .doOnNext {
        Timber.d("Presentation request received, trying to send webrtc signalling client ready")
        // The send runs on Dispatchers.Default, off the io thread that delivers the request. If
        // currentTurnUrl returns null, nothing is sent for this request, and the request is not
        // tried again.
        coroutineScope.launch {
          webRtcTurnUrlManager.currentTurnUrl()?.let { turnUrl ->
            webRtcSignalling.sendClientReady(turnUrl)
          }
        }
      }.subscribeWithDefaults().collect()
  }

  override fun unsubscribeEvents() {
    // The interface's default cleanup runs first, then the listener attached in subscribeEvents is
    // detached from the video session.
    super.unsubscribeEvents()
    videoComponent.detachAlreFenListener(alreFenListener)
  }
}
