/*
 * Keeps the service in the foreground with an ongoing call notification during a session, and ends
 * it when the user removes the app's task. In NoWaiting session mode, onCreate also watches
 * interaction state. When the state becomes Finished while the app is in the background, it drops
 * the foreground notification and posts an auto-cancelling "conversation disconnected"
 * notification that opens the summary activity. Both notifications are built through
 * buildNotification, which attaches a tap intent that brings the target activity to the top.
 */
package com.zennotor.vcc.android.service

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.ICleanupManager
import com.zennotor.vcc.android.activities.LauncherActivity
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.util.FlagHolder
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import app.di.init.InjectionHolder
import interaction.pelvitor.exit.ExitActionsNavigator
import app.interaction.InteractionController
import io.reactivex.Observable
import app.notifications3.NotificationChannels
import timber.log.Timber
import app.device.version.VersionChecks

/**
 * `VccService` keeps the call notification in the foreground during a session and shows a closing
 * notification when the interaction finishes while the app is in the background.
 */

open class VccService: NotificationServiceBase() {
    
    /**
     * These fields are injected by inject() and must be set before onCreate reads them.
     */
    lateinit var cleanupManager: ICleanupManager
    lateinit var foregroundController: InteractionController
    lateinit var notificationSettings: ExitActionsNavigator
    lateinit var inactivityComponent: UserInactivityManager
    lateinit var sessionFlow: SessionFlowController
    lateinit var stateObservable: Observable<InteractionObjectState>
    lateinit var clientWindowState: ClientWindowStateController
    lateinit var permissionsComponent: PermissionsComponent
    
    /**
     * Lazy, so the system service is looked up on first use, after the service context is
     * attached.
     */
    protected val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun inject() {
        InjectionHolder.getUiComponent().inject(this)
    }

    /**
     * Returns `null`: the service does not support binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("onBind, intent: %s", intent)
        return null
    }

    override fun onCreate() {
        Timber.d("VccService creating")
        super.onCreate()

        // In any other session mode, no closed notification is ever shown by this service.
        if (sessionFlow.getSessionMode() == SessionFlowController.SessionMode.NoWaiting) {
            stateObservable
                .filter { it == InteractionObjectState.Finished }
                .filter { clientWindowState.appVisibilityState == PelvitorAppVisibilityState.Background }
                .subscribeObservableWithDefaults(
                    onNext = { state ->
                        Timber.d("interaction closing event: state: $state")
                        showClosedNotification()
                    }
                )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand")

        // Channels are created on every start command, so the "pelvitor" channel exists before
        // showCallNotification posts to it.
        NotificationChannels.createNotificationChannels(applicationContext)

        // If the controller declines, this start command leaves the service without a foreground
        // notification.
        if (foregroundController.shouldDisplayNotification()) {
            showCallNotification()
        }

        return START_NOT_STICKY
    }

    /**
     * Runs when the user removes the app's task. It terminates the session through the navigator
     * and then stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.d("onTaskRemoved, rootIntent: %s", rootIntent)
        super.onTaskRemoved(rootIntent)

        notificationSettings.terminatePelvitor()
        stopSelf()
    }

    private fun showCallNotification() {
        val notificationChannelId = "pelvitor"

        val builder = createNotificationBuilder(notificationChannelId,
            description = textResourcesProvider.getText(ApplicationTextResourcesKey.TouchToReturnStatusBarCaption))

        Timber.d("createOrUpdateForegroundNotification")
        builder.setContentTitle(textResourcesProvider.getText(ApplicationTextResourcesKey.CallInProgressStatusBarCaption))
        builder.setOngoing(true)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)

        // On Android 14 and later, startForeground with the microphone type is called only when
        // the app is visible and RECORD_AUDIO is granted. If either check fails, this method posts
        // nothing.
        if (VersionChecks.isAndroid14OrLater()) {
            if ((clientWindowState.appVisibilityState == PelvitorAppVisibilityState.Foreground) &&
                    permissionsComponent.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                startForeground(CALL_NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            }
        } else {
            startForeground(CALL_NOTIFICATION_ID, builder.build())
        }
    }

    /**
     * Every call notification opens the main activity.
     */
    protected fun createNotificationBuilder(notificationChannelId: String, description: String?): NotificationCompat.Builder =
        buildNotification(
            notificationChannelId = notificationChannelId,
            description = description,
            activity = LauncherActivity.AndroidComponentProvider.getMainActivityClass()
        )

    private fun buildNotification(notificationChannelId: String, activity: Class<out Activity>, description: String? = null): NotificationCompat.Builder {
        val builder = createBuilder(notificationChannelId)

        if (description != null) {
            builder.setContentText(description)
        }

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity to the top
        // and finishes the activities above it. Request code 0 is shared by both notification
        // kinds.
        val intent: Intent = Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val flag = FlagHolder.getFlag()
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flag)

        builder.setContentIntent(pendingIntent)
        return builder
    }

    private fun showClosedNotification() {
        // Cancels every notification this app has posted, then leaves the foreground state and
        // removes the ongoing call notification.
        notificationManager.cancelAll()
        stopForeground(true)

        Timber.d("All notification cancelled")

        Timber.d("onUserInactivityTimeElapsed")

        val title: String = textResourcesProvider.getText(ApplicationTextResourcesKey.LocalNotificationConversationDisconnected)

        val notificationChannelId = "NotificationClosed"
        // The channel ID doubles as its user-visible name. High importance lets the notification
        // appear as a heads-up alert.
        val channel = NotificationChannel(notificationChannelId, notificationChannelId, NotificationManager.IMPORTANCE_HIGH)

        notificationManager.createNotificationChannel(channel)

        val builder = buildNotification(
            notificationChannelId = notificationChannelId,
            activity = LauncherActivity.AndroidComponentProvider.getSummaryActivityClass()
        )

        builder.setContentTitle(title)
        // Auto-cancel dismisses the notification when the user taps it and opens the summary
        // activity.
        builder.setAutoCancel(true)

        val notification = builder.build()

        notificationManager.notify(CONVERSATION_CLOSED_NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CALL_NOTIFICATION_ID = 1337
        /**
         * Distinct from CALL_NOTIFICATION_ID, so posting this notification does not overwrite the
         * call notification's slot.
         */
        private const val CONVERSATION_CLOSED_NOTIFICATION_ID = 122
    }
}
