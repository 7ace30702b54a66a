/*
 * Posts a config through NotificationSettingExecutor and removes it through NotificationDismisser.
 * Both steps are checked against Robolectric's shadow NotificationManager.
 */
package eu.pelravex.vas.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.notificationui.NotificationConfig
import eu.pelravex.vas.notificationui.NotificationId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingExecutorTest {

    @Test
    fun postsTheConfiguredNotificationUnderItsIdAndDismissesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The lookups below use tag "42" and id 7, so create(42, 7) gives the first number as the
        // notification tag, in text form, and the second as the numeric id.
        val id = NotificationId.create(42, 7)
        val config = NotificationConfig.NotificationConfigBuilder
            .ofActivity("Ticket", "Valid until 10:00", Intent(Intent.ACTION_VIEW), id)
            .withIconResourceId(android.R.drawable.ic_dialog_info)
            .build()
        // The shadow records what the real manager was given, so posted and cancelled
        // notifications can be read back.
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))

        NotificationSettingExecutor(context).execute(config)
        assertEquals("Ticket", manager.getNotification("42", 7).extras.getString("android.title"))

        NotificationDismisser(context).execute(id)
        assertNull(manager.getNotification("42", 7))
    }
}
