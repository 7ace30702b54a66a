/*
 * Shows an ongoing notification and holds the service in the foreground from creation until the
 * first InteractionInitializedEvent arrives, then stops itself. onCreate first puts the service in
 * the foreground and then subscribes to initializedEvents. The first event disposes that
 * subscription and calls stopSelf. onDestroy disposes the subscription again. On Android 14 and
 * later the foreground type is a short service, and onTimeout stops the service if that time limit
 * runs out first.
 */
package com.zennotor.vcc.android.service

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import com.zennotor.vcc.android.activities.LauncherActivity
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.util.FlagHolder
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import app.di.init.InjectionHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.notifications3.NotificationChannels
import timber.log.Timber
import app.device.version.VersionChecks

/**
 * Displays ongoing notification while session is initializing.
 */
open class VccInitializationService: NotificationServiceBase() {
    
    /**
     * Must be injected before onCreate runs, because onCreate subscribes to it.
     */
    lateinit var initializedEvents: Observable<InteractionInitializedEvent>
    
    /**
     * Assigned in onCreate. onInteractionInitialized and onDestroy both dispose it.
     */
    private lateinit var subscription: Disposable

    override fun inject() {
        InjectionHolder.getUiComponent().inject(this)
    }

    /**
     * Returns `null`: the service does not support binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        Timber.i("Creating VccInitializationService")

        // Runs before the subscription, so the service is already in the foreground when the first
        // event can arrive.
        startInitializingForeground()

        // observeOn posts delivery to the main thread, which is still running onCreate here. So
        // onInteractionInitialized runs only after subscription has been assigned.
        subscription = initializedEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onInteractionInitialized)
    }

    override fun onDestroy() {
        Timber.d("onDestroy VccInitializationService")
        super.onDestroy()
        subscription.dispose()
    }

    /**
     * START_NOT_STICKY: if the process is killed, the system does not recreate this service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    /**
     * The system calls this when a short foreground service reaches its time limit.
     * stopSelf(startId) ends the service before the base class handles the timeout.
     */
    override fun onTimeout(startId: Int) {
        stopSelf(startId)
        super.onTimeout(startId)
    }

    private fun startInitializingForeground() {
        val builder = createBuilder(notificationChannelId = "pelvitor")
            .setOngoing(true)

        builder.setContentTitle(textResourcesProvider.getText(ApplicationTextResourcesKey.InitInProgressStatusBarCaption))
        builder.setContentText(textResourcesProvider.getText(ApplicationTextResourcesKey.TouchToReturnStatusBarCaption))

        val context: Context = applicationContext
        // The "pelvitor" channel must exist before the notification on it is posted.
        NotificationChannels.createNotificationChannels(context)

        val intent = createLauncherIntent()
        val flag = FlagHolder.getFlag()
        // Tapping the notification opens the initializing activity. The request code is always 0.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flag)

        builder.setContentIntent(pendingIntent)

        // Android 14 and later require a foreground service type. Earlier versions use the
        // overload without one.
        if (VersionChecks.isAndroid14OrLater()) {
            startForeground(INITIALIZATION_NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE)
        } else {
            startForeground(INITIALIZATION_NOTIFICATION_ID, builder.build())
        }
    }

    private fun onInteractionInitialized(event: InteractionInitializedEvent) {
        // Disposing first makes this handler run at most once, even if more events are queued.
        subscription.dispose()
        Timber.d("onInteractionInitializedEvent $event")
        stopSelf()
    }

    /**
     * Open so subclasses can choose which activity the notification opens.
     */
    protected open fun createLauncherIntent(): Intent {
        val context: Context = this
        val providerClass: Class<out Activity> = LauncherActivity.AndroidComponentProvider.getInitializingActivityClass()
        
        return Intent(context, providerClass)
    }

    companion object {
        /**
         * Differs from VccService's call notification ID (1337), so the two notifications do not
         * replace each other.
         */
        private const val INITIALIZATION_NOTIFICATION_ID = 1338
    }
}
