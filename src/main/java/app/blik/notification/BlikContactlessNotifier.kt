/*
 * Posts high-priority contactless notifications through a single channel, with titles and texts
 * looked up through LocalizedStrings. showNotification registers the channel before every post, so
 * callers need no separate setup step. Posting again with the same id replaces the earlier
 * notification rather than adding a second one.
 */
package app.blik.notification

import android.app.Application
import android.app.NotificationChannel
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.resources5.LocalizedStrings
import app.resources.ResourceIds

class BlikContactlessNotifier(
    private val context: Application,
    private val stringLoader: LocalizedStrings
) {
    /**
     * Lazy, so the manager is obtained only on the first showNotification call.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    private val iconResource get() = blik.R.drawable.ic_blik_icon_color_logo

    // Built anew on every access
    private val channel: NotificationChannel
        get() = NotificationChannel(
            CHANNEL_ID,
            stringLoader.getString(ResourceIds.contactlessChannelName),
            NotificationManagerCompat.IMPORTANCE_HIGH
        )

    fun showNotification(id: Int, @StringRes title: Int, @StringRes text: Int) {
        // Android allows re-registering an existing channel id, so repeating this call on every
        // post is harmless and guarantees the channel exists before notify().
        notificationManager.createNotificationChannel(channel)

        // The same text goes into BigTextStyle for the expanded view and into content text for the
        // collapsed view.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(stringLoader.getString(title))
            .setStyle(NotificationCompat.BigTextStyle().bigText(stringLoader.getString(text)))
            .setSmallIcon(iconResource)
            .setContentText(stringLoader.getString(text))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()

        notificationManager.notify(id, notification)
    }

    companion object
}

private const val CHANNEL_ID = "SantanderBlikContactless"
