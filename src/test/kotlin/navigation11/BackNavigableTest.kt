/*
 * Tests BackNavigable's back-press handling against a real FragmentManager in a Robolectric
 * activity. pressBackOver builds a one-entry back stack with the given child on top and lets a
 * BackNavigable container handle the press. It then returns the manager, so each test can count
 * the entries that are left.
 */
package navigation11

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.presentation.navigation.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackNavigableTest {

    class PlainChild : Fragment()

    class HandlingChild : Fragment(), BackPressHandler {
        override fun handlesBackPress() = true
    }

    /**
     * handlesBackPress is not overridden here, so the interface's own version runs. The navigator
     * exposes the activity's fragment manager and sets backStackCount to the frame's view id.
     */
    private class Container(activity: FragmentActivity, containerId: Int) : BackNavigable {
        override val navigator = object : FragmentNavigator {
            override val context: Context = activity
            override var fragmentManager: FragmentManager? = activity.supportFragmentManager
            override val backStackCount = containerId
        }
    }

    private fun pressBackOver(child: Fragment): FragmentManager {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        val fm = activity.supportFragmentManager
        // PlainChild is the root and is added without a back-stack entry, so a pop can only undo
        // the replace below.
        fm.beginTransaction().add(frame.id, PlainChild()).commitNow()
        // commit is asynchronous; executePendingTransactions applies it, so the entry exists
        // before the press.
        fm.beginTransaction().replace(frame.id, child).addToBackStack(null).commit()
        fm.executePendingTransactions()

        // The press counts as handled in both tests, whether the child or the container takes it.
        assertTrue(Container(activity, frame.id).handlesBackPress())
        // This flushes any transaction the press queued, so the count read afterwards reflects it.
        fm.executePendingTransactions()
        return fm
    }

    @Test
    fun childThatHandlesThePressStopsThePop() {
        // A child that handles the press leaves the replace on the stack.
        assertEquals(1, pressBackOver(HandlingChild()).backStackEntryCount)
    }

    @Test
    fun otherwiseTheBackStackPops() {
        // With a child that does not handle the press, the one entry is popped.
        assertEquals(0, pressBackOver(PlainChild()).backStackEntryCount)
    }
}
