/*
 * Checks ActionBarMode against two Robolectric activities: UpScreen, which asks for home-as-up,
 * and ToolbarScreen from NavigationRouterTest. Both classes are first registered with the shadow
 * package manager so that buildActivity can start them.
 */
package eu.pelravex.vas.actions

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.impl.NavigationRouter
import eu.pelravex.vas.impl.NavigationRouterTest.ToolbarScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionBarModeTest {

    /** A screen on the default one-fragment layout, whose window (the app's NoActionBar theme) has no action bar. */
    class UpScreen : NavigationRouter() {
        /**
         * Home-as-up needs a bar, and the test expects this mode to leave the bar-less window with
         * none instead of failing.
         */
        override fun getActionBarMode() = ActionBarMode.ACTION_BAR_HOME_AS_UP
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric only starts activities the package manager knows, so each one is added under
        // its class name and the app's package.
        for (screen in listOf(UpScreen::class.java, ToolbarScreen::class.java)) {
            shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = screen.name
                packageName = context.packageName
            })
        }
    }

    @Test
    fun modesThatNeedABarLeaveAScreenWithoutOneAloneAndNoneHidesAnInstalledBar() {
        val upScreen = Robolectric.buildActivity(UpScreen::class.java).setup().get()
        assertNull(upScreen.supportActionBar)

        val toolbarScreen = Robolectric.buildActivity(ToolbarScreen::class.java).setup().get()
        assertTrue(toolbarScreen.supportActionBar!!.isShowing)
        // NONE is applied directly, after the screen has shown its toolbar bar.
        ActionBarMode.NONE.applyTo(toolbarScreen)
        assertFalse(toolbarScreen.supportActionBar!!.isShowing)
    }
}
