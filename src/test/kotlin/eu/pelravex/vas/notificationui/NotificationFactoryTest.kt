/*
 * Posts a notification, then schedules its dismissal through
 * NotificationFactory.createScheduledRepository with a constant delay of 60 000 ms. The alarm
 * holds a broadcast to NotificationDismissingReceiver, and that receiver removes the notification.
 * The test reads the alarm's saved intent and delivers it by calling onReceive itself.
 */
package eu.pelravex.vas.notificationui

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.notifications.NotificationDismissingReceiver
import eu.pelravex.vas.notifications.NotificationSettingExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationFactoryTest {

    @Test
    fun scheduledDismissFiresAfterTheDelayAndItsBroadcastRemovesTheNotification() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val id = NotificationId.create(42, 7)
        NotificationSettingExecutor(context).execute(
            NotificationConfig.NotificationConfigBuilder
                .ofActivity("Taxi", "Waiting", Intent(Intent.ACTION_VIEW), id)
                .withIconResourceId(android.R.drawable.ic_dialog_info)
                .build()
        )
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        assertNotNull(notifications.getNotification("42", 7))

        // The trigger time is a clock reading plus the delay, so it falls between the readings
        // before and after execute plus 60 000 ms; before = 1 000 means at least 61 000.
        val before = System.currentTimeMillis()
        NotificationFactory.createScheduledRepository<Any>(context, id, Functions.constant(60_000L)).execute(null)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertTrue(alarm.triggerAtMs in before + 60_000L..System.currentTimeMillis() + 60_000L)

        // The alarm's PendingIntent is read through its shadow, to check that it is a broadcast
        // aimed at the receiver class.
        val broadcast = shadowOf(alarm.operation)
        assertTrue(broadcast.isBroadcast)
        assertEquals(NotificationDismissingReceiver::class.java.name, broadcast.savedIntent.component!!.className)
        NotificationDismissingReceiver().onReceive(context, broadcast.savedIntent)
        assertNull(notifications.getNotification("42", 7))
    }
}
