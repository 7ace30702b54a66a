/*
 * Builds an activity config with a group, the summary flag, auto-cancel and intrusive all set, and
 * turns it into a platform Notification. It then checks the title, channel, group, auto-cancel
 * flag and content intent, and the flags written onto the passed intent.
 */
package eu.pelravex.vas.notificationui

import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationConfigTest {

    @Test
    fun activityConfigBecomesANotificationOfItsChannelAndGroup() {
        val intent = Intent(Intent.ACTION_VIEW)
        val config = NotificationConfig.NotificationConfigBuilder
            .ofActivity("Ticket", "Valid until 10:00", intent, NotificationId.create(7, 1))
            .withGroupKey("tickets").withShouldSetSummaryGroup(true).withAutoCancel(true).withIntrusive(true)
            .withIconResourceId(android.R.drawable.ic_dialog_info)
            .build()
        val notification = config.toNotificationBuilder(ApplicationProvider.getApplicationContext()).build()
        assertEquals("Ticket", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The config is intrusive, which puts it on the important channel id.
        assertEquals("com.dorrebex.vas.notification.important_channel", notification.channelId)
        assertEquals("tickets", notification.group)
        assertTrue(notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0)
        assertNotNull(notification.contentIntent)
        // The Intent passed to ofActivity starts with no flags, so equality here means the config
        // wrote defaultIntentFlags onto that same object.
        assertEquals(NotificationConfig.defaultIntentFlags(), intent.flags)
    }
}
