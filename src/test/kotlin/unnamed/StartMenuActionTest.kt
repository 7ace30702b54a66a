/*
 * Each test installs the window injector, starts a plain activity, and takes the window helper
 * from the injector. The helper's performer then runs StartMenuAction with or without a push
 * message. The test inspects the next intent the activity started. The injector is installed
 * first, ahead of building the activity and fetching the helper.
 */
package unnamed

import com.dorrebex.modules.notification.model.GCMNotificationActionType
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.base.window.installWindowInjector
import eu.pelravex.android.finance.utils.RoboGuiceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.britero.britero24.system.Britero24Application

/** The launch screen's last step: StartMenuAction run through the window helper's performer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Britero24Application::class)
class StartMenuActionTest {

    private fun perform(message: GcmMessage?) = run {
        installWindowInjector()
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        RoboGuiceUtils.getInjector().getInstance(ApplicationWindowHelper::class.java)
            .performer().perform(StartMenuAction(message))
        // Returns the started intent together with the activity's package name, so a test can
        // check the intent is aimed at this app.
        shadowOf(activity).nextStartedActivity to activity.packageName
    }

    @Test
    fun opensTheStartMenuWithThePushMessage() {
        // Both the id "42" and QUERY_SERVER are checked on the message read back from the
        // GCM_ACTION extra.
        val (intent, packageName) = perform(GcmMessage("42", GCMNotificationActionType.QUERY_SERVER))

        assertEquals("START_MENU", intent.action)
        assertEquals(packageName, intent.`package`)
        val passed = intent.getSerializableExtra("GCM_ACTION") as GcmMessage
        assertEquals("42", passed.id)
        assertEquals(GCMNotificationActionType.QUERY_SERVER, passed.actionType)
    }

    @Test
    fun withoutAMessageTheStartMenuGetsNoPushExtra() {
        val (intent, _) = perform(null)

        assertEquals("START_MENU", intent.action)
        assertFalse(intent.hasExtra("GCM_ACTION"))
    }
}
