/*
 * Routes BLIK transaction pushes either to in-app listeners or to a system notification. When the
 * availability provider reports true, notifyBlikTransaction passes Unit to a channel, and
 * getUpdates exposes that channel as a flow. Otherwise it flags the consent store as ongoing,
 * builds a notification, posts it under MOBILE_AUTH_ID and logs the event. cancelBlikNotification
 * passes that same id, so the two must keep using one constant.
 */
package com.calnono.one.pl.pushnotification.services

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat as r_2
import com.squareup.anvil.annotations.ContributesBinding
import consent.ConsentStore
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.logging3.DynatraceLogger
import notification.channels.NotificationHelper
import app.refresh.Availability
import refresh.BlikCancellable
import app.refresh.UpdateSource

/**
 * Scoped to AppScope and bound as both BlikCancellable and UpdateSource, so consumers of either
 * interface reach this one instance and its single channel.
 */
@AppScope
@ContributesBinding(AppScope::class, BlikCancellable::class)
@ContributesBinding(AppScope::class, UpdateSource::class)
class BlikNotificationManager @Inject constructor(
    private val context: Context,
    private val customNotificationManager: NotificationHelper,
    private val foregroundStatusProvider: Availability,
    private val cookiesRepository: ConsentStore,
    private val dynatraceManager: DynatraceLogger
) : BlikCancellable, UpdateSource {

    private val notificationManagerCompat: r_2 by lazy { r_2.from(context) }
    /**
     * A Channel built without a capacity is a rendezvous channel: a value is only handed over when
     * a collector of getUpdates is ready to take it.
     */
    private val notificationEvents: Channel<Unit> = Channel()
    /**
     * receiveAsFlow delivers each value to just one collector, even when several collectors are
     * active.
     */
    private val notificationFlow = notificationEvents.receiveAsFlow()

    companion object {
        private const val MOBILE_AUTH_ID = 605527
        private const val TRANSACTION_CONFIRMATION_TIMEOUT = 40000L
    }

    override fun cancelBlikNotification() =
        notificationManagerCompat.b(MOBILE_AUTH_ID)

    override fun getUpdates(): Flow<Unit> = notificationFlow

    fun notifyBlikTransaction(
        title: String,
        messageBody: String,
        pendingIntent: PendingIntent?
    ) {
        // When available, no system notification is built; the signal reaches only whoever
        // collects getUpdates.
        if (foregroundStatusProvider.isAvailable()) {
            notificationEvents.j(Unit)
        } else {
            // isOngoing is set before the notification is built, and only on this branch.
            cookiesRepository.isOngoing = true
            customNotificationManager.buildMediaNotification(
                title = title,
                messageBody = messageBody,
                downloadId = "DOWNLOAD_ID",
                pendingIntent = pendingIntent
            ).G(TRANSACTION_CONFIRMATION_TIMEOUT)
                .let { customNotificationManager.notify(it, MOBILE_AUTH_ID) }
                .also { dynatraceManager.sendMessage("[BLIK_NOTIFICATIONS] BLIK transaction notification") }
        }
    }
}
