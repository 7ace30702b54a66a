/*
 * Builds a low-importance notification for the code service and cancels it by a fixed id. The
 * channel object is created once at construction but is registered with the system inside each
 * build call, and building never posts anything, so the caller must post under the id that cancel
 * removes.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import strings.StringIds
import es.landatec.apps.mobile.android.activities.PublicActivity
import kotlin.time.Duration as b_2

internal class BlikNotificationManager(
    private val context: Context,
    private val stringLoader: LocalizedStrings,
) {
    private val notificationManagerCompat = NotificationManagerCompat.from(context)
    private val channel = NotificationChannel(
        CHANNEL_ID,
        stringLoader.getString(StringIds.evtaRelChannelName),
        NotificationManager.IMPORTANCE_LOW,
    )

    /**
     * Launcher-style main intent; FLAG_ACTIVITY_NEW_TASK is needed because the context here need
     * not be an activity.
     */
    private fun createLaunchIntent() = Intent(context, PublicActivity::class.java).apply {
        action = Intent.ACTION_MAIN
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        addCategory(Intent.CATEGORY_LAUNCHER)
    }

    fun cancel() = notificationManagerCompat.cancel(NOTIFICATION_ID)

    fun buildNotification(codeDuration: Long): Notification {
        // Registering here rather than in the constructor makes sure the channel exists before any
        // notification naming CHANNEL_ID is shown.
        notificationManagerCompat.createNotificationChannel(channel)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across builds, and
        // FLAG_IMMUTABLE stops receivers from changing it.
        val launchIntent = PendingIntent.getActivity(
            context,
            0,
            createLaunchIntent(),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        return NotificationCompat.Builder(context, CHANNEL_ID)
            .s(1)
            .n(stringLoader.getString(StringIds.evtaRelNotificationMessage))
            .H(true)
            .i(true)
            .K(System.currentTimeMillis() + codeDuration.inWholeMilliseconds)
            .C(IconKeys.notificationIcon)
            .l(launchIntent)
            .c()
    }

    private companion object {
        const val CHANNEL_ID = "ExampleBankEvtaRel"
        const val NOTIFICATION_ID = 4589
    }
}
