package eu.pelravex.vas.notificationui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Posting a marketplace notification creates its channels first: the important one loud (lights, vibration), the quiet one low; a quiet notification lands on the quiet one. */
@RunWith(RobolectricTestRunner::class)
class NotificationDisplayerTest {

    /** The displayer marks its channels created once per process; each Robolectric test has a fresh NotificationManager. */
    @Before
    fun channelsNotYetCreated() = NotificationDisplayer::class.java.getDeclaredField("channelsCreated").run { isAccessible = true; setBoolean(null, false) }

    @Test
    fun theFirstPostCreatesBothChannelsAndAQuietNotificationUsesTheLowOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)
        val id = NotificationId.create(42, 7)
        val builder = NotificationConfig.NotificationConfigBuilder
            .ofActivity("Parking", "Ends in 10 minutes", Intent(Intent.ACTION_VIEW), id)
            .withIntrusive(false).withIconResourceId(android.R.drawable.ic_dialog_info)
            .build().toNotificationBuilder(context)

        NotificationDisplayer(context).update(id, builder)

        val important = manager.getNotificationChannel("com.dorrebex.vas.notification.important_channel")
        assertEquals(listOf<Any>(NotificationManager.IMPORTANCE_HIGH, true, true),
            listOf(important.importance, important.shouldShowLights(), important.shouldVibrate()))
        val posted = shadowOf(manager).getNotification("42", 7)
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(posted.channelId).importance)
    }
}
