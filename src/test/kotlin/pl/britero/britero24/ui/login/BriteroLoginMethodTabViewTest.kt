/*
 * A Robolectric test builds the tab view by hand and adds three tabs, two of them for STANDARD. It
 * then switches between the types and checks both methodIndex and the current tab tag.
 */
package pl.britero.britero24.ui.login

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TabWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.ui.login.login.LoginType

/** One tab per login type, in the order added; the current tab names the chosen type. */
@RunWith(RobolectricTestRunner::class)
class BriteroLoginMethodTabViewTest {

    /**
     * The view needs children with the ids tabs and tabcontent and a setup() call before any tab
     * is added. It is set as the activity's content so that it is attached.
     */
    private fun tabs(): BriteroLoginMethodTabView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return BriteroLoginMethodTabView(activity, null).apply {
            addView(TabWidget(activity).apply { id = android.R.id.tabs })
            addView(FrameLayout(activity).apply { id = android.R.id.tabcontent })
            activity.setContentView(this)
            setup()
        }
    }

    @Test
    fun currentTabNamesTheChosenLoginType() {
        val tabs = tabs()
        tabs.addLoginMethod("Standard", LoginType.STANDARD)
        tabs.addLoginMethod("Mobile", LoginType.MOBILE)
        // A second STANDARD tab is added, yet switching to STANDARD still gives STANDARD_TAB_ID as
        // the tag, so the duplicate does not change which tag is current.
        tabs.addLoginMethod("Standard again", LoginType.STANDARD)

        tabs.setCurrentLoginMethod(LoginType.MOBILE)
        assertEquals(LoginType.MOBILE, tabs.methodIndex)
        assertEquals(BriteroLoginMethodTabView.MOBILE_TAB_ID, tabs.currentTabTag)
        tabs.setCurrentLoginMethod(LoginType.STANDARD)
        assertEquals(LoginType.STANDARD, tabs.methodIndex)
        assertEquals(BriteroLoginMethodTabView.STANDARD_TAB_ID, tabs.currentTabTag)
    }
}
