/*
 * Runs the WebRTC controller's connectivity test on a background coroutine and reports on the main
 * thread whether a TURN address was obtained. A successful result stores the manager's current
 * TURN url, and the completion handler then calls sendResult, which reports true only if that url
 * is non-null.
 */
package com.zennotor.vcc.android.helpers

import android.os.Message
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class WebrtcConnectivityTest(private val webRtcController: WebRtcController,
                             private val webRtcTurnUrlManager: WebRtcTurnUrlManager) {

    /**
     * Set only when the test reports success; sendResult treats non-null as a pass.
     */
    private var turnAddress: TurnUrl? = null

    fun perform(onWebrtcTestFinishedAction: Action1<Boolean>) {
        GlobalScope.launch(Dispatchers.Default) {
            webRtcController.performTest(callback = {
                Timber.d("WebRtcConnectivityTest result:$it")

                if (it) {
                    turnAddress = webRtcTurnUrlManager.currentTurnUrl()
                }
            }, errorHandler = {
                Timber.d("Error during WebRtcConnectivityTest: ${it.localizedMessage}")
            }, completionHandler = {
                Timber.d("WebRtcConnectivityTest  completionHandler")
                sendResult(onWebrtcTestFinishedAction)
            })

            // Blocks this Default-dispatcher thread, polling every 100 ms, until the controller
            // reports the test done; the reported result comes only from performTest's callbacks.
            while(!webRtcController.didPerformWebRtcTest()) {
                Thread.sleep(100)
            }
        }
    }

    fun sendResult(callback: Action1<Boolean>) {
        val connectivityResult = WebrtcConnectivityResult(turnAddress)

        val hasTurnAddress = connectivityResult.hasTurnAddress()
        if (hasTurnAddress) {
            Timber.d("Webrtc connectivity test: completed")
        } else {
            Timber.d("Webrtc connectivity test: failed")
        }

        Message().obj = hasTurnAddress

        // The callback runs on the main dispatcher, so the caller may update UI from it.
        GlobalScope.launch(Dispatchers.Main) {
            callback.call(hasTurnAddress)
        }
    }

    private class WebrtcConnectivityResult(private val turnAddress: TurnUrl?) {
        fun hasTurnAddress(): Boolean {
            return turnAddress != null
        }
    }
}
