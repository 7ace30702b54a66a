/*
 * Manages notification channels and builds notifications. At construction it deletes listed old
 * channels, then registers the current ones. After that, buildActivityNotification or
 * buildMediaNotification return a NotificationCompat.Builder that shares the settings from
 * createBuilder. The caller may adjust that builder before passing it to notify with an id.
 * Channel setup runs only once, in the constructor, so any channel id a builder targets must come
 * from the channels list given here.
 */
package notification.channels

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calnono.one.presentation.manager.image.ImageManager
import com.dorrebex.android.toolkit.coroutines.CoroutineScopeProvider
import app.activity.result.DrawableIds

class NotificationHelper(
    private val context: Context,
    private val imageManager: ImageManager,
    private val appScope: CoroutineScopeProvider,
    private val channels: List<ChannelDefinition>,
    private val removedChannels: List<ChannelDefinition> = listOf(),
) {
    /**
     * Removal runs before creation, so its lookups see the channels that were registered before
     * this instance was built, not the ones about to be created.
     */
    init {
        removeStaleChannels()
        createChannels()
    }

    /**
     * The constructor is given IMPORTANCE_DEFAULT, but that is overwritten with IMPORTANCE_HIGH
     * before registration, so the channel is submitted with high importance, no badge, lights and
     * vibration.
     */
    private fun createChannel(channelId: String, channelName: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)

        with(channel) {
            setShowBadge(false)
            enableLights(true)
            enableVibration(true)
            lightColor = Color.GRAY
            importance = NotificationManager.IMPORTANCE_HIGH
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * One system channel is created per definition, using its id and name. An empty list registers
     * nothing.
     */
    private fun createChannels() {
        channels.forEach { channel ->
            createChannel(channel.id, channel.name)
        }
    }

    /**
     * The icon defaults to DrawableIds.defaultNotificationIcon. In this class only
     * buildMediaNotification relies on that default, because buildActivityNotification always
     * passes its own icon.
     */
    private fun createBuilder(
        idChannel: String,
        title: String,
        message: String,
        icon: Int = DrawableIds.defaultNotificationIcon
    ) =
        NotificationCompat.Builder(context, idChannel).apply {
            C(icon)
            A(1)
            n(title)
            m(message)
            f(true)
            o(-1)
            h(idChannel)
            F(message)
        }

    /**
     * For each removed definition, if any current definition's registered channel has the same
     * name, the removed definition's name is passed to deleteNotificationChannel as the channel
     * id. For example, a removed entry named X is deleted only when some current id maps to a
     * system channel named X. An empty channels list skips every deletion.
     */
    private fun removeStaleChannels() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        removedChannels.forEach { channel ->
            if (channels.isNotEmpty() && channels.any {
                    notificationManager.getNotificationChannel(it.id)?.name == channel.name
                }) {
                notificationManager.deleteNotificationChannel(channel.name)
            }
        }
    }

    fun buildActivityNotification(
        title: String,
        message: String,
        icon: Int,
        channelId: String,
        intent: Intent
    ): NotificationCompat.Builder {
        // Request code 0 is used on every call. FLAG_ONE_SHOT lets the intent be sent once, and
        // FLAG_IMMUTABLE stops receivers from filling in its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = createBuilder(channelId, title, message, icon)
        builder.l(pendingIntent)

        return builder
    }

    fun buildMediaNotification(
        title: String,
        message: String,
        channelId: String,
        pendingIntent: PendingIntent?,
        mediaImage: Bitmap? = null
    ): NotificationCompat.Builder {

        val builder = createBuilder(channelId, title, message)

        // Without an image, BigTextStyle shows the full message when expanded. With one, the
        // bitmap becomes both the large icon and the expanded picture.
        if (mediaImage == null) {
            builder.setStyle(
                NotificationCompat.BigTextStyle().bigText(message)
            )

        } else {
            builder.setLargeIcon(mediaImage)
            builder.setStyle(
                NotificationCompat.BigPictureStyle().i(mediaImage).h(null)
            )
        }

        // A null pendingIntent leaves the builder as createBuilder set it up.
        if (pendingIntent != null) {
            builder.l(pendingIntent)
        }
        return builder
    }

    fun notify(notificationBuilder: NotificationCompat.Builder, idNotification: Int) {
        val notification = notificationBuilder.c()
        // The assignment replaces the whole flags field with FLAG_AUTO_CANCEL rather than adding
        // that bit to it.
        notification.apply { flags = Notification.FLAG_AUTO_CANCEL }
        with(NotificationManagerCompat.from(context)) {
            // Posting with an id that is already showing replaces that notification instead of
            // adding a second one.
            notify(idNotification, notification)
        }
    }
}
