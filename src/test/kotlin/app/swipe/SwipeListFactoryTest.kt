/*
 * Drives a renderer built by SwipeListFactory through one full dismissal on the main looper.
 * getView first draws the row through the wrapped ArrayAdapter, and render then hides it. Once the
 * looper has been idled, the three callbacks must have fired in list, swipe, done order, and the
 * row must be visible again.
 */
package app.swipe

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwipeListFactoryTest {

    @Test
    fun swipedRowCollapsesThenItemLeavesBothSourcesAndIsReported() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val items = listOf("a", "b")
        val log = mutableListOf<String>()
        // Each of the first three callbacks appends a tagged line to log. The last one maps an
        // item to its index in items.
        val renderer = SwipeListFactory.create<String>(
            ArrayAdapter(context, android.R.layout.simple_list_item_1, items),
            { log += "swipe $it" }, { log += "list $it" }, { log += "done $it" }, { items.indexOf(it) }
        )
        // The parent becomes the activity's content, so the row drawn into it belongs to an
        // attached view tree.
        val parent = FrameLayout(context).also(context::setContentView)
        val row = renderer.getView("b", null, parent)
        assertEquals("b", (row as TextView).text.toString())

        assertEquals(View.INVISIBLE, renderer.render("b", row, parent).visibility)
        // Idling the main looper for one second lets any work that render posted or animated run
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf("list b", "swipe b", "done b"), log)
        assertEquals(View.VISIBLE, row.visibility)
    }
}
