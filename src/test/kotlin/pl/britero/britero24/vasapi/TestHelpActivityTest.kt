/*
 * Builds the help activity under Robolectric and checks the window it places in its content
 * container. It then recreates the activity through the same controller and checks that the
 * restored window is reused rather than replaced.
 */
package pl.britero.britero24.vasapi

import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.base.window.installWindowInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R

/** The help screen shows one window in its content container, beside the activity's own helper window. */
@RunWith(RobolectricTestRunner::class)
class TestHelpActivityTest {

    /**
     * Runs before each test, so the window injector is installed before any activity is built or
     * set up.
     */
    @Before
    fun injector() = installWindowInjector()

    @Test
    fun showsItsWindowInTheContentContainer() {
        val activity = Robolectric.buildActivity(TestHelpActivity::class.java).setup().get()

        // The window is read after setup() has taken the activity through its lifecycle. Its id
        // must equal the content container id, and it must carry a window helper.
        val window = activity.findWindow()
        assertNotNull(window)
        assertEquals(R.id.content_id, window.id)
        assertNotNull(window.windowHelper)
        // The fragment found under the helper tag must be a different object from the content
        // window, so the two are never the same fragment.
        assertNotSame(activity.supportFragmentManager.findFragmentByTag(SimpleActivity.HELPER_FRAGMENT_TAG), window)
    }

    @Test
    fun keepsTheSameWindowAfterRecreation() {
        val controller = Robolectric.buildActivity(TestHelpActivity::class.java).setup()
        val key = controller.get().findWindow().uniqueKey

        val recreated = controller.recreate().get()
        // After recreation exactly one fragment carries the activity's tag, so a second window was
        // not added. The unique key also matches, so the restored window is the one from before.
        assertEquals(1, recreated.supportFragmentManager.fragments.count { it.tag == TestHelpActivity.FRAGMENT_TAG })
        assertEquals(key, recreated.findWindow().uniqueKey)
    }
}
