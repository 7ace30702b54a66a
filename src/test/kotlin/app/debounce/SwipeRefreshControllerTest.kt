/*
 * Checks SwipeRefreshController, given a function that returns the container. On the first start
 * it puts a SwipeRefreshLayout between the container and its first child; later starts reuse that
 * layout, and stop turns refreshing off.
 */
package app.debounce

import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeRefreshControllerTest {

    @Test
    fun startWrapsTheFirstChildOnceAndStopHidesTheSpinner() {
        val context = RuntimeEnvironment.getApplication()
        val content = TextView(context)
        val group = FrameLayout(context).apply { addView(content) }
        // The controller works on whatever container this lambda returns.
        val controller = SwipeRefreshController { group }

        controller.start()
        val layout = group.getChildAt(0) as SwipeRefreshLayout
        // The original child now sits inside the new layout, which has taken its place at index 0.
        assertSame(layout, content.parent)
        assertTrue(layout.isRefreshing)

        controller.stop()
        controller.start()
        controller.stop()
        // The same layout is still there after a second start, so the child is wrapped only once.
        assertSame(layout, group.getChildAt(0))
        assertFalse(layout.isRefreshing || controller.isRefreshing)
    }
}
