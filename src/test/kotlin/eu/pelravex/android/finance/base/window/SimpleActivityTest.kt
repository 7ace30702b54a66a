/*
 * Starts the base activity with the window injector installed. It checks that the helper fragment
 * and the activity share one window helper. It then recreates the activity: a saver registered
 * after recreation under the same key receives the saved bundle, which is how the new counter goes
 * from 0 back to 7.
 */
package eu.pelravex.android.finance.base.window

import android.os.Bundle
import eu.pelravex.android.lifecycle.StateSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The legacy base activity starts with its helper window, whose helper keeps state across recreation. */
@RunWith(RobolectricTestRunner::class)
class SimpleActivityTest {

    /**
     * The activity's window pieces read the application injector, so it must be set before the
     * activity is built.
     */
    @Before
    fun injector() = installWindowInjector()

    @Test
    fun startsWithItsHelperWindow() {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()

        val window = activity.supportFragmentManager.findFragmentByTag(SimpleActivity.HELPER_FRAGMENT_TAG) as SimpleWindow
        assertSame(window, activity.helperFragment)
        assertSame(window.windowHelper, activity.windowHelper)
        // setup takes the activity through resume, and the helper's lifecycle follows it.
        assertTrue(activity.windowHelper.lifecycleHelper.isResumed)
        assertNotNull(activity.windowHelper.dialogHelper)
    }

    @Test
    fun helperStateSurvivesRecreation() {
        val controller = Robolectric.buildActivity(SimpleActivity::class.java).setup()
        controller.get().windowHelper.stateHelper.register("counter", Counter(7))

        // recreate saves state through the registered savers and builds a new activity instance.
        val recreated = controller.recreate().get()
        val restored = Counter(0)
        recreated.windowHelper.stateHelper.register("counter", restored)
        assertEquals(7, restored.value)
    }

    /**
     * Saves its value under the key value and reads it back on restore.
     */
    class Counter(var value: Int) : StateSaver<Bundle> {
        override fun onSaveInstanceState() = Bundle().apply { putInt("value", value) }
        override fun onRestoreInstanceState(sateSnapshot: Bundle) {
            value = sateSnapshot.getInt("value")
        }
    }
}
