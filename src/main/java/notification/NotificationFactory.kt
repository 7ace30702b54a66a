/*
 * Contract for building a Notification from a Context.
 */
package notification

import android.app.Notification
import android.content.Context

interface NotificationFactory {

    fun createNotification(context: Context): Notification
}
