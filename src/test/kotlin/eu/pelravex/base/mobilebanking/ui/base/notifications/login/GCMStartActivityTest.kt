/*
 * Starts GCMStartActivity under Robolectric with a push message in its intent, then checks the
 * window it shows and how the activity ends. Before each test, the window injector is installed
 * and the application's screens are registered, so the activity can resolve the window it asks
 * for. start builds the intent, runs the activity through setup and returns it.
 */
package eu.pelravex.base.mobilebanking.ui.base.notifications.login

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.modules.notification.model.GCMNotificationActionType
import eu.pelravex.android.finance.base.window.installWindowInjector
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.notifications.login.BriteroGCMLoginFragment
import pl.britero.britero24.system.AppScreens
import unnamed.BriteroGcmLoginPresenter
import unnamed.GcmMessage

/** The push-message login: GCMStartActivity shows the window registered as 7203 with the push message. */
@RunWith(RobolectricTestRunner::class)
class GCMStartActivityTest {

    @Before
    fun wire() {
        installWindowInjector()
        AppScreens.register()
    }

    /**
     * The message carries id "42" and QUERY_SERVER under the "GCM_ACTION" key, and the first test
     * expects the same id in the window's arguments under that key.
     */
    private fun start() = Robolectric.buildActivity(GCMStartActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), GCMStartActivity::class.java)
            .putExtra("GCM_ACTION", GcmMessage("42", GCMNotificationActionType.QUERY_SERVER))).setup().get()

    @Test
    fun showsTheLoginWindowWithThePushMessage() {
        val activity = start()

        // The activity places its window under FRAGMENT_TAG, and the cast fails if that window is
        // not a BriteroGCMLoginFragment.
        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as BriteroGCMLoginFragment
        assertEquals(7203, window.pageId)
        assertTrue(window.presenter is BriteroGcmLoginPresenter)
        assertEquals("42", (window.requireArguments().getSerializable("GCM_ACTION") as GcmMessage).id)
    }

    @Test
    fun anyResultClosesIt() {
        val activity = start()

        // Request code 1 and a null intent are passed, and the activity is expected to finish
        // anyway.
        activity.onActivityResult(1, Activity.RESULT_OK, null)

        assertTrue(activity.isFinishing)
    }
}
