/*
 * Registers a notification channel with the system and then builds a notification on that channel,
 * reading every string and the icon from resources. The channel ID given to the builder is the one
 * just registered.
 */
package notification

import resources.NotificationDefaults
import resources.NotificationStrings
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

class ChannelNotificationFactory : NotificationFactory {
    override fun createNotification(context: Context): Notification {

        val channelId = context.getString(NotificationStrings.channelId)
        val channel = NotificationChannel(
            channelId,
            context.getString(NotificationStrings.channelName),
            NotificationManager.IMPORTANCE_LOW
        )

        // Private visibility hides the notification's content on a secure lockscreen. Sound,
        // vibration and the launcher badge are all turned off for this channel.
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.setShowBadge(false)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every call. When an existing channel ID is registered again, Android keeps that
        // channel's user-controlled settings, such as importance and sound.
        notificationManager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(context, channelId)

        return builder
            .setSmallIcon(NotificationDefaults.notificationIcon)
            .setContentTitle(context.getString(NotificationStrings.notificationTitle))
            .setContentText(context.getString(NotificationStrings.notificationText))
            .setPriority(0)
            .build()
    }
}
