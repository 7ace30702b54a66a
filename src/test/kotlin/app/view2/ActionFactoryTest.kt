/*
 * Binds actions from ActionFactory to a LinearLayout row that holds a badge View and a title
 * TextView, found by generated ids. combine makes one action that runs a visibility action and a
 * text action on the same value. forView finds a child by id, and clickAction makes a row click
 * pass on the last value bound.
 */
package app.view2

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.toolkit.view.ViewActionCreator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionFactoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Generated ids, so a lookup inside the row matches only these children.
     */
    private val badgeId = View.generateViewId()
    private val titleId = View.generateViewId()
    private val row = LinearLayout(app)
    private val badge = View(app).apply { id = badgeId }
    private val title = TextView(app).apply { id = titleId }

    /**
     * The children are added in the initializer, so each test starts with the same row.
     */
    init {
        row.addView(badge)
        row.addView(title)
    }

    @Test
    fun combinedRowShowsBadgeByFilterAndTextOfValue() {
        // The filter decides the badge's visibility and the lambda sets the title text, each
        // working on its own child.
        val creator: ViewActionCreator<String, View> = ActionFactory.combine(
            ActionFactory.visibility<String, View>(badgeId, EventFilter { it.startsWith("new") }),
            ActionFactory.textFor<String, View>(titleId) { "Item: $it" })
        val action = creator.createViewAction(row)

        action.execute("new offer")
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("Item: new offer", title.text.toString())

        // A value the filter rejects hides the badge with GONE rather than INVISIBLE, and the text
        // still updates.
        action.execute("old offer")
        assertEquals(View.GONE, badge.visibility)
        assertEquals("Item: old offer", title.text.toString())
    }

    @Test
    fun missingChildGetsNoAction() {
        val seen = mutableListOf<String>()
        // The id was just generated and belongs to no child, so the inner creator's action never
        // runs.
        val creator = ActionFactory.forView<String, View, View>(View.generateViewId(), ViewActionCreator<String, View> { ValueAction { seen += it } })
        creator.createViewAction(row).execute("ignored")
        assertEquals(emptyList<String>(), seen)
    }

    @Test
    fun clickPassesLastBoundValue() {
        val clicked = mutableListOf<String>()
        val action = ActionFactory.clickAction<String, View>(ValueAction { clicked += it }).createViewAction(row)
        // A click before any value is bound passes nothing to the action.
        row.performClick()
        assertEquals(emptyList<String>(), clicked)
        action.execute("first")
        action.execute("second")
        // Only the last bound value reaches the click.
        row.performClick()
        assertEquals(listOf("second"), clicked)
    }
}
