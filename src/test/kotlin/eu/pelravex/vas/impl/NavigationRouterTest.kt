/*
 * Checks that a NavigationRouter subclass started through Robolectric sets its layout before it
 * calls initActivity. The title must show on the tool bar, which serves as the support action bar
 * with up navigation. ToolbarScreen supplies these parts by overriding the router's layout, title,
 * action bar mode and init hooks.
 */
package eu.pelravex.vas.impl

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import eu.pelravex.vas.actions.ActionBarMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.LayoutIds

@RunWith(RobolectricTestRunner::class)
class NavigationRouterTest {

    /** A screen whose layout holds the marketplace's app bar with its tool bar. */
    class ToolbarScreen : NavigationRouter() {
        /**
         * Holds what initActivity finds, so the test can tell the layout was already in place when
         * it ran.
         */
        var toolbarAtInit: Toolbar? = null
        override fun getLayoutId() = LayoutIds.vasEventsAppBar
        override fun getTitleText(): CharSequence = "Orders"
        override fun getActionBarMode() = ActionBarMode.TOOL_BAR_HOME_AS_UP
        override fun initActivity(savedInstanceState: Bundle?) {
            toolbarAtInit = findViewById(WidgetIds.toolbar)
        }
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric must know the test's own activity class before it can build it, so the class
        // is added to the package manager under the app's package name.
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ToolbarScreen::class.java.name
            packageName = context.packageName
        })
    }

    @Test
    fun screenStartsWithItsLayoutAndShowsItsTitleOnTheToolBarWithUpNavigation() {
        val screen = Robolectric.buildActivity(ToolbarScreen::class.java).setup().get()

        val toolbar = screen.findViewById<Toolbar>(WidgetIds.toolbar)
        assertNotNull("initActivity runs once the content is set", screen.toolbarAtInit)
        assertEquals("Orders", toolbar.title.toString())
        val bar = screen.supportActionBar!!
        assertEquals("Orders", bar.title.toString())
        // TOOL_BAR_HOME_AS_UP shows up as the DISPLAY_HOME_AS_UP bit in the action bar's display
        // options.
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
    }
}
