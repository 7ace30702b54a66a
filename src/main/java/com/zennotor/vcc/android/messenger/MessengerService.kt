/*
 * A bound service whose binder is a Messenger: clients send a request with a reply Messenger and a
 * bitmap, and the handler stores both. It passes the bitmap to the injected WebRTC object and
 * answers with whether screen sharing is running. The handler writes replyMessenger, pendingState
 * and payload, and sendRunningState reads the reply target from them. A notification is posted on
 * creation and cancelled on destroy under the same id.
 */
package com.zennotor.vcc.android.messenger

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import app.di.init.InjectionHolder
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.BaseService as InjectableService
import com.zennotor.vcc.android.StringIds
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import com.zennotor.vcc.android.webrtc.WebRtcObject
import timber.log.Timber
import javax.inject.Inject

class MessengerService: InjectableService() {

    @Inject lateinit var webRtcObject: WebRtcObject
    @Inject lateinit var screenSharing: ScreenSharingManager

    private lateinit var notificationManager: NotificationManager

    private val tag = "MessengerService"
    /**
     * Built once per instance, so every onBind returns the same binder and all clients reach one
     * MessageHandler.
     */
    private val messenger = Messenger(MessageHandler())

    /**
     * Overwritten by each matching request, so a later client replaces an earlier client's reply
     * target.
     */
    var pendingState = 0
    var replyMessenger: Messenger? = null
    var payload: Any? = null

    override fun inject() {
        Timber.d("$tag inject")
        InjectionHolder.getUiComponent().inject(this)
    }

    override fun onCreate() {
        Timber.d("$tag onCreate")
        super.onCreate()
        // Must be set before showNotification and onDestroy use it; reading a lateinit earlier
        // throws.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        showNotification()
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("$tag onBind intent:$intent")
        return messenger.binder
    }

    override fun onDestroy() {
        Timber.d("$tag onDestroy")
        // Uses the same id that showNotification passed to notify, which removes that
        // notification.
        notificationManager.cancel(StringIds.screenSharingTicker)
    }

    private fun showNotification() {
        Timber.d("$tag showNotification")

        val text = getText(StringIds.screenSharingTicker)

        val notification: Notification = Notification.Builder(this)
            .setSmallIcon(DrawableIds.notificationIcon)
            .setTicker(text)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(getText(StringIds.screenSharingTitle))
            .setContentText(text)
            .build()

        notificationManager.notify(StringIds.screenSharingTicker, notification)
    }

    inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                // Request carrying the reply messenger and the local screenshot
                if (msg.what == 20210308) {
                    replyMessenger = msg.replyTo
                    pendingState = msg.arg1
                    payload = msg.obj

                    // A null or non-Bitmap obj still updates the stored fields but sends no reply.
                    val bitmap = payload as? Bitmap
                    if (bitmap != null) {
                        webRtcObject.localScreenshot = bitmap
                        sendRunningState()
                    }
                } else {
                    super.handleMessage(msg)
                }
            } catch (e: Exception) {
                Timber.e(e, "$tag handleMessage error:$msg")
            }
        }
    }

    private fun sendRunningState() {
        // Reply with the screen sharing running state
        val msg = Message.obtain(null, 20210323, hashCode(), if (screenSharing.isRunning()) 1 else 0, null)
        // With no replyTo in the request, nothing is sent.
        replyMessenger?.send(msg)
    }

    companion object

}
