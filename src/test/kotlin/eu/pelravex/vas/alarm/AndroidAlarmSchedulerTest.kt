/*
 * Uses Robolectric's AlarmManager shadow to watch the alarm that a scheduled notification
 * repository sets and that the dismiss action removes.
 */
package eu.pelravex.vas.alarm

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.notificationui.NotificationFactory
import eu.pelravex.vas.notificationui.NotificationId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Notification dismiss alarms: without exact-alarm access an inexact alarm is set; the dismiss action cancels the scheduled one. */
@RunWith(RobolectricTestRunner::class)
class AndroidAlarmSchedulerTest {

    @Test
    fun anInexactAlarmWithoutAccessAndTheDismissCancelsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Denies exact alarms for the shadow, which leads to the inexact branch checked below.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val id = NotificationId.create(42, 7)

        // The delay function always yields 60 000 ms, and execute gets null as its argument.
        NotificationFactory.createScheduledRepository<Any>(context, id, Functions.constant(60_000L)).execute(null)
        assertEquals(false, alarms.nextScheduledAlarm!!.isAllowWhileIdle)

        NotificationFactory.createDismissAction(context, id).execute()
        // The dismiss uses the same NotificationId, so it targets the alarm just set; afterwards
        // no alarm is left.
        assertNull(alarms.nextScheduledAlarm)
    }
}
