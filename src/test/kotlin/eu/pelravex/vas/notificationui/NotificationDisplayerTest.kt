/*
 * Builds an intrusive config into a notification builder and hands it to
 * NotificationDisplayer.update under its id. It then reads the posted notification back from the
 * shadow manager.
 */
package eu.pelravex.vas.notificationui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Posting an intrusive marketplace notification puts it on the important channel. */
@RunWith(RobolectricTestRunner::class)
class NotificationDisplayerTest {

    @Test
    fun anIntrusiveNotificationGoesToTheImportantChannel() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val id = NotificationId.create(42, 7)
        val builder = NotificationConfig.NotificationConfigBuilder
            .ofActivity("Parking", "Ends in 10 minutes", Intent(Intent.ACTION_VIEW), id)
            .withIntrusive(true).withIconResourceId(android.R.drawable.ic_dialog_info)
            .build().toNotificationBuilder(context)

        // update posts under the tag "42" and id 7 that NotificationId.create(42, 7) gives, as the
        // lookup below shows.
        NotificationDisplayer(context).update(id, builder)

        val manager = context.getSystemService(NotificationManager::class.java)
        // A notification missing under that tag and id would make getNotification return null, and
        // the channelId read would fail.
        assertEquals("com.dorrebex.vas.notification.important_channel", shadowOf(manager).getNotification("42", 7).channelId)
    }
}
