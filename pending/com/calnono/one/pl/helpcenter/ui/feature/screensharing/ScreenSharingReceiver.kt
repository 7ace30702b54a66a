/*
 * Reacts to broadcasts announcing that screen sharing has started or stopped. On start it posts an
 * ongoing notification with a confirmation action and hooks the shared
 * ScreenSharingLifecycleHandler into the application's activity callbacks. It also adds a
 * process-level observer and opens ScreenSharingAlertDialogActivity with an information message.
 * On stop it removes both registrations, shows a second message and cancels the notification. The
 * observer field is the only state kept between the two broadcasts.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.zennotor.util.extensions.bundleToString
import app.activity.result.DrawableIds
import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import util.extensions.logTag

class ScreenSharingReceiver(
    private val screenSharingLifecycleHandler: ScreenSharingLifecycleHandler,
    private val stringLoader: LocalizedStrings
) : BroadcastReceiver() {

    companion object {
        /**
         * The same id posts the notification, travels in the confirmation intent and cancels the
         * notification, so all three uses must stay in sync.
         */
        private const val SERVICE_NOTIFICATION_ID = 8763
    }

    // The observer added on start, kept so the same instance is removed on stop
    private var appStateObserver: ScreenSharingAppStateObserver? = null

    /**
     * The result extra defaults to 0 when it is absent and is only logged. Dispatch depends on the
     * action alone, and any other action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        with(intent) {
            val result = getIntExtra("result", 0)
            val action = intent.action
            val intentDescription = "Intent[${hashCode()}], action: ${intent.action}, component: $component, " +
                "pkg: ${`package`}, type: $type, ${bundleToString(extras)}}"
            Logger.logWithCallStack(this@ScreenSharingReceiver.logTag(), "ScreenSharingReceiver onReceive, " +
                "result:[$result], action:[$action], intent: [$intentDescription]")
            when (action) {
                "com.ailleron.pelvitor.android.sss.started" -> handleSssStarted(context)
                "com.ailleron.pelvitor.android.sss.stopped" -> handleSssStopped(context)
            }
        }
    }

    /**
     * The notification is posted first, then the callbacks are registered, then the information
     * dialog opens. Starting an activity from a receiver context works because createAlertIntent
     * adds FLAG_ACTIVITY_NEW_TASK.
     */
    private fun handleSssStarted(context: Context) {
        Logger.logWithCallStack(logTag(), "onSssStarted")
        showStartedNotification(context)
        registerCallbacks(context)
        context.startActivity(
            createAlertIntent(
                context,
                stringLoader.getString(ResourceIds2.screenSharingStartedMessage).toString()
            )
        )
    }

    /**
     * Reverses the start path: callbacks are removed before the dialog opens, and the notification
     * is cancelled last.
     */
    private fun handleSssStopped(context: Context) {
        Logger.logWithCallStack(logTag(), "onSssStopped")
        unregisterCallbacks(context)
        context.startActivity(
            createAlertIntent(
                context,
                stringLoader.getString(ResourceIds2.screenSharingStoppedMessage).toString()
            )
        )
        cancelNotification(context)
    }

    private fun registerCallbacks(context: Context) {
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(screenSharingLifecycleHandler)
        val observer = ScreenSharingAppStateObserver(context.applicationContext)
        appStateObserver = observer
        // ProcessLifecycleOwner reports pause and resume for the whole app, so the observer fires
        // on moves between background and foreground rather than once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    private fun showStartedNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "Examplebank_screenSharing_channelId",
            stringLoader.getString(ResourceIds2.screenSharingChannelName),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
        val confirmationMessage =
            stringLoader.getString(ResourceIds2.screenSharingConfirmationMessage).toString()
        // This intent carries the notification id and a confirmation action, which set it apart
        // from the information intents built by createAlertIntent.
        val intent = Intent(context, ScreenSharingAlertDialogActivity::class.java).apply {
            putExtra("notificationId", SERVICE_NOTIFICATION_ID)
            putExtra("SCREEN_SHARING_ALERT_MESSAGE", confirmationMessage)
            action = "SCREEN_SHARING_CONFIRMATION_ACTION"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, each start reuses one PendingIntent and
        // refreshes its extras.
        val resultIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The channel id here must match the one created above. Because the notification is
        // ongoing, the user cannot swipe it away; only the cancel on the stop broadcast removes
        // it.
        val builder = NotificationCompat.Builder(
            context,
            "Examplebank_screenSharing_channelId"
        )
            .setSmallIcon(DrawableIds.notificationIcon)
            .setAutoCancel(true)
            .setOngoing(true)
            .setContentText(stringLoader.getString(ResourceIds2.screenSharingNotificationText))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .addAction(
                DrawableIds.notificationIcon,
                stringLoader.getString(ResourceIds2.screenSharingActionTitle),
                resultIntent
            )
        with(NotificationManagerCompat.from(context)) {
            notify(SERVICE_NOTIFICATION_ID, builder.build())
        }
    }

    private fun unregisterCallbacks(context: Context) {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(screenSharingLifecycleHandler)
        // If this instance never handled a start, the field is null and only the activity
        // callbacks are unregistered.
        appStateObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        appStateObserver = null
    }

    private fun cancelNotification(context: Context) {
        with(NotificationManagerCompat.from(context)) {
            cancel(SERVICE_NOTIFICATION_ID)
        }
    }

    /**
     * Used for both the start and stop messages. EXCLUDE_FROM_RECENTS keeps the dialog out of the
     * recent-apps list.
     */
    private fun createAlertIntent(context: Context, message: String): Intent =
        Intent(context, ScreenSharingAlertDialogActivity::class.java).apply {
            putExtra("SCREEN_SHARING_ALERT_MESSAGE", message)
            action = "SCREEN_SHARING_INFORMATION_ACTION"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
}
