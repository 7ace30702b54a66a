/*
 * Builds the notification shown while a BLIK code is live, and removes it again. buildNotification
 * registers the low-importance channel. It then wraps a launcher-style intent for PublicActivity
 * in a PendingIntent and returns the Notification without posting it. cancelNotification removes
 * whatever is shown under NOTIFICATION_ID. The channel object and its localized name are fixed
 * when the helper is constructed.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import es.landatec.apps.mobile.android.activities.PublicActivity
import app.ids3.IconKeys
import kotlin.time.Duration
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class BlikNotificationHelper(
    private val context: Context,
    private val stringLoader: LocalizedStrings
) {
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    /**
     * Creating a NotificationChannel needs API 26 or later; the name is read once here, so a later
     * locale change does not reach it.
     */
    private val channel = NotificationChannel(
        CHANNEL_ID,
        stringLoader.getString(ResourceIds2.channelName),
        NotificationManager.IMPORTANCE_LOW
    )

    private fun createLaunchIntent(): Intent {
        // ACTION_MAIN with CATEGORY_LAUNCHER makes a tap behave like a launcher start, and
        // NEW_TASK is needed because the context need not be an Activity.
        return Intent(context, PublicActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
    }

    /** Creates the BLIK code notification; tapping it opens the app. */
    fun buildNotification(codeDuration: Duration): Notification {
        // Runs on every build; registering an existing channel id again does not change its
        // importance, so repeated calls add nothing but cannot raise it.
        notificationManager.createNotificationChannel(channel)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across builds;
        // FLAG_IMMUTABLE is required on recent Android targets.
        val pendingIntent =
            PendingIntent.getActivity(
                context, 0, createLaunchIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE
            )
        // The absolute time passed below is now plus the code's lifetime: a 120-second
        // codeDuration gives currentTimeMillis() + 120000.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .s(1)
            .n(stringLoader.getString(ResourceIds2.notificationText))
            .H(true)
            .i(true)
            .K(System.currentTimeMillis() + codeDuration.inWholeMilliseconds)
            .C(IconKeys.blikNotificationIcon)
            .l(pendingIntent)
            .c()
    }

    /**
     * Removes only a notification posted under NOTIFICATION_ID; if none is shown, nothing happens.
     */
    fun cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "SantanderEvtaRel"
        private const val NOTIFICATION_ID = 4589
    }
}
