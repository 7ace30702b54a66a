/*
 * Decides whether WebRTC can be used by probing each TURN server from the turn URL manager.
 * Servers whose transport is disabled are skipped. Each remaining server gets a throwaway peer
 * connection whose offer is created and set locally, and gathering a local ICE candidate before
 * the timeout counts as reachable. perform drives testTurns, reports a status per URL, and fires
 * resultCallback(true) on the first success, or false when testing completes with none. Results,
 * the finished flag and the current test connection are shared by every probe, and probe setup
 * runs under a timed lock on the main dispatcher.
 */
package com.zennotor.vcc.android.webrtc.turnurls

import injection.config.AppScope
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.webrtc.IWebRtcProvider
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnection
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager.UrlsLoadStatus

import app.sync.NamedLock
import app.sync.TimedLock

import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

import kotlin.concurrent.timerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

import timber.log.Timber

@AppScope
class PelvitorWebRtcCompatibilityTest
constructor(
  private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
  private val threadFactory: ThreadFactory,
  private val webRtcTurnAuthenticationProvider: WebRtcTurnAuthenticationProvider,
  private val webRtcProvider: IWebRtcProvider
) : WebRtcCompatibilityTest, SdpObserver {
  // Set true by the first successful probe; read by isWebRtcAvailable and by the failure path of
  // perform.
  private var isCompatible = false
  private var testFinished: Boolean = false
  private var webRtcTestConnection: PelvitorWebRtcConnection? = null
  override var disabledProtocols: Set<WebRtcProtocols> = emptySet()
  // Replaced on the first success to run the result callbacks, and shut down in
  // finishWithCompletionHandler.
  private var threadExecutor = Executors.newCachedThreadPool(threadFactory)
  private val stateSyncObject = NamedLock(id = "stateSyncObject")

  private fun checkIsTurnResponding(turnUrl: TurnUrl,
                                    completionHandler: (Boolean) -> Unit,
                                    errorHandler: (Error) -> Unit) {

    Timber.d("WebRtc checking connectivity with turn: ${turnUrl.url} - ${turnUrl.ip}")

    // Nulled after its first use, so whichever of the timer and the ICE callback runs first
    // decides the result.
    var resolve: ((Boolean) -> Unit)? = completionHandler
    var timeouted = false
    var established = false
    // Reports false after testTimeout only if no local candidate has marked the probe established.
    Timer().schedule(timerTask {
      timeouted = true
      if (!established && (resolve != null)) {
        Timber.d("WebRTC test timeouted for turn: ${turnUrl.url} - ${turnUrl.ip}")
        resolve?.invoke(false)
        resolve = null
      }
    }, testTimeout)

    // Only one test connection is kept, so starting a probe stops any earlier one.
    webRtcTestConnection?.stop()
    webRtcTestConnection = null

    val authData = webRtcTurnAuthenticationProvider.buildCredential(
        directionId = "c2a",
        partyCommunicationId = "",
        rtcPeerConnectionId = "iarVBP4VSypdBbF1akNw",
        turnUrl = turnUrl
    )

    webRtcTestConnection = PelvitorWebRtcConnection(
        credential = authData,
        turnUrl = turnUrl,
        bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE,
        webRtcProvider = webRtcProvider
    )

    // The callback clears itself on first call, so later candidates are ignored. If localIces is
    // null or empty, the probe stays unestablished and only the timer can resolve it.
    webRtcTestConnection?.iceToSendCallback = setIceToSendCallback@{
      webRtcTestConnection?.iceToSendCallback = null
      if ((webRtcTestConnection?.localIces?.size ?: return@setIceToSendCallback) <= 0) return@setIceToSendCallback

      established = true
      if (!timeouted && (resolve != null)) {
        Timber.d("WebRTC connectivity with turn: ${turnUrl.url} - ${turnUrl.ip} established successfully")
        resolve?.invoke(true)
        resolve = null
      }
    }

    webRtcTestConnection?.createPeerConnection(
        null,
        { Timber.d("WebRTC webRtcTestConnection createPeerConnection succeed") },
        { Timber.e("WebRTC webRtcTestConnection createPeerConnection failed") })

    // Setting this offer as the local description in onCreateSuccess starts ICE gathering, which
    // leads to iceToSendCallback.
    webRtcTestConnection?.peerConnection
        ?.createOffer(
            this,
            MediaConstraints()
                .apply { mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true")) })
  }

  // For example, "turn:host?transport=udp" with UDP disabled gives false. A "turns:" URL is
  // checked only against TLS, and a "turn:" URL with neither transport query always passes.
  private fun checkTurnProtocol(turn: TurnUrl): Boolean {
    Timber.d("Checking turn protocol:$turn")

    return when {
      turn.url.startsWith("turns:") && disabledProtocols.contains(WebRtcProtocols.TLS) -> false
      turn.url.startsWith("turn:") && turn.url.contains("?transport=tcp") && disabledProtocols.contains(WebRtcProtocols.TCP) -> false
      turn.url.startsWith("turn:") && turn.url.contains("?transport=udp") && disabledProtocols.contains(WebRtcProtocols.UDP) -> false
      else -> true
    }
  }

  override fun perform(resultCallback: (Boolean) -> Unit,
                       errorHandler: (Error) -> Unit,
                       completionHandler: (() -> Unit)?) {

    isCompatible = false
    // Captured by every probe's callback, so only the first success reports true and runs
    // completionHandler.
    var resultOnce = true

    if (webRtcTurnUrlManager.turnsLoaded() == UrlsLoadStatus.LOADED) {
      webRtcTurnUrlManager.testTurns(
          testBlock = { url: TurnUrl, callback: (WebRtcTurnUrlStatus) -> Unit ->
            GlobalScope.launch(Dispatchers.Main) {

              // Held only while a probe is set up, because checkIsTurnResponding returns before
              // its result arrives.
              val lock = TimedLock(stateSyncObject)
              try {
                lock.acquire()
                if (checkTurnProtocol(url)) {
                  checkIsTurnResponding(
                      turnUrl = url,
                      completionHandler = { success ->
                        if (success) {
                          isCompatible = true
                          Timber.d("Using WebRTC. Turn: ${url.url} - ${url.ip}")
                          callback(WebRtcTurnUrlStatus.OK)
                          if(resultOnce) {
                            resultOnce = false
                            // On success, testFinished, resultCallback and completionHandler run
                            // on an executor thread, not on the main dispatcher.
                            threadExecutor = Executors.newCachedThreadPool(threadFactory)
                            threadExecutor.execute {
                              testFinished = true
                              resultCallback(true)
                              completionHandler?.invoke()
                            }
                          }
                        } else {
                          callback(WebRtcTurnUrlStatus.FAILED)
                        }
                      },
                      errorHandler = { callback(WebRtcTurnUrlStatus.FAILED) }
                  )
                } else {
                  callback(WebRtcTurnUrlStatus.DISABLED)
                }
              } catch (ex: Exception) {
                // An exception is only logged, and the manager's callback for that URL is not
                // invoked.
                Timber.e("Test turns testBlock error:$ex")
              } finally {
                lock.release()
              }
            }
          },
          completionHandler = {
            if (!isCompatible) {
              // Reports false only when no probe succeeded, because a success has already reported
              // true.
              Timber.d("Cannot use WebRTC. All connections not available.")
              resultCallback(false)
              finishWithCompletionHandler(completionHandler)
            }
          }
      )
    } else {

      // Without loaded URLs no probe runs, and false is reported at once.
      when (webRtcTurnUrlManager.turnsLoaded()) {
        UrlsLoadStatus.NOT_AVAILABLE -> Timber.w("Cannot use WebRTC. No WebRtcTurnUrls in ClientAppSettingsDTO.")
        UrlsLoadStatus.NOT_LOADED -> Timber.w("Cannot use WebRTC. ClientAppSettingsDTO not loaded yet.")
        else -> Timber.w("Cannot use WebRTC. Unknown error.")
      }

      resultCallback(false)
      finishWithCompletionHandler(completionHandler)
    }
  }

  private fun finishWithCompletionHandler(completionHandler: (() -> Unit)?) {
    testFinished = true
    webRtcTestConnection?.stop()
    webRtcTestConnection = null

    // completionHandler runs here only on failure, because the success path invokes it from the
    // executor.
    if (completionHandler != null && !isWebRtcAvailable()) {
      completionHandler() //always call when failed
    }
    threadExecutor.shutdown()
  }

  override fun isWebRtcAvailable(): Boolean {
    return isCompatible
  }

  override fun testFinished(): Boolean {
    return testFinished
  }

  override fun onCreateFailure(error: String?) {
    Timber.d("WebRTC failed to create offer session description: $error")
  }

  // Rebuilds the description as an OFFER with the same SDP text before setting it locally.
  override fun onCreateSuccess(description: SessionDescription) {
    val sdpData = SessionDescription(SessionDescription.Type.OFFER, description.description)
    webRtcTestConnection?.peerConnection
        ?.setLocalDescription(this, sdpData)
  }

  override fun onSetFailure(error: String?) {
    Timber.d("WebRTC failed to set offer: $error")
  }

  override fun onSetSuccess() {
    Timber.d("WebRTC set offer succeeded")
  }

  companion object {
    /**
     * In milliseconds; used as the per-server probe timeout.
     */
    const val testTimeout = 5000L
  }
}
