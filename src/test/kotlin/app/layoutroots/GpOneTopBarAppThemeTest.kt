package app.layoutroots

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.activity.result.Ids
import com.calnono.one.presentation.view.toolbar.GpOneTopBar
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig
import com.calnono.one.presentation.view.toolbar.base.ToolbarMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The global position's top bar in an activity that sets no theme of its own, so it runs on the
 * manifest's app theme (its buttons are MaterialButtons) and lays out its guidelines. Needs the
 * resources rebuilt.
 */
@RunWith(RobolectricTestRunner::class)
class GpOneTopBarAppThemeTest {

    @Test
    fun thePgTopBarLaysOutWithTheLogoShownUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val topBar = GpOneTopBar(activity)
        activity.setContentView(topBar)

        topBar.toolbarConfig = ToolbarConfig(ToolbarMode.PG)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(topBar.isLaidOut)
        assertEquals(View.VISIBLE, topBar.findViewById<View>(Ids.imageLogo).visibility)
        assertEquals(View.GONE, topBar.findViewById<View>(Ids.brandCommercialName).visibility)
    }
}
