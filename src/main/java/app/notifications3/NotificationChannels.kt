/*
 * Registers the two notification channels, ids pelvitor and consultant, with the system
 * notification manager; when that service comes back null, nothing is registered.
 */
package app.notifications3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object NotificationChannels {

    fun createNotificationChannels(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.let {
            // Re-creating a channel whose id already exists leaves its user-set importance in
            // place, so this can run on every start.
            it.createNotificationChannel(NotificationChannel(
                "pelvitor",
                "Pelvitor",
                NotificationManager.IMPORTANCE_LOW
            ))

            // HIGH importance can show consultant messages as heads-up alerts, while "pelvitor"
            // stays LOW and silent.
            it.createNotificationChannel(NotificationChannel(
                "consultant",
                "New messages",
                NotificationManager.IMPORTANCE_HIGH
            ))
        }
    }
}
