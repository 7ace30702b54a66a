/*
 * Builds a vertical AdapterLinearLayout with 2 px dividers and fills it through the view action
 * that linearLayoutActionCreator creates for it. It reads the layout back as item text, or "|" for
 * each divider. One test follows the child views across successive lists. The other detaches the
 * layout from an attached FrameLayout and re-attaches it between fills.
 */
package com.dorrebex.android.toolkit.adapters

import adapter2.ViewActionCreatorFactory
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.ViewActionCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A list laid out in an AdapterLinearLayout as the marketplace fills one (ViewActionCreatorFactory
 * .linearLayoutActionCreator): items with a divider only between them; a new list reuses the item and divider
 * views in order and drops the rest; a list given while the layout is off the window shows when it is back.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterLinearLayoutTest {

    /**
     * setup() takes the activity through create, start and resume, so it has a window that the
     * second test can attach the layout to.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The views provider ignores its arguments, so every position uses this row. The row is a
     * TextView whose filler writes the item string as its text.
     */
    private val row = object : ItemViewProvider<String> {
        override val layoutId: Int get() = 1
        override fun createView(parent: ViewGroup): View = TextView(parent.context)
        override fun getFillerCreator(): ViewActionCreator<String, View> =
            ViewActionCreator { view -> ValueAction<String> { (view as TextView).text = it } }
    }

    private val layout = AdapterLinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setDividerSizeInPx(2)
    }
    private val fill = ViewActionCreatorFactory.linearLayoutActionCreator(AdapterViewsProvider<String> { _, _ -> row })
        .createViewAction(layout)

    /**
     * A child is treated as a divider only by DIVIDER_TAG. Any other child must be a TextView, or
     * the cast throws.
     */
    private fun shown() = (0 until layout.childCount).map { layout.getChildAt(it) }
        .map { if (it.tag == AdapterLinearLayout.DIVIDER_TAG) "|" else (it as TextView).text.toString() }

    @Test
    fun itemsGetDividersBetweenThemAndANewListReusesTheViews() {
        fill.execute(listOf("Parking", "Tickets", "Taxi"))
        assertEquals(listOf("Parking", "|", "Tickets", "|", "Taxi"), shown())
        // In a vertical layout, the divider's height is the 2 px given to setDividerSizeInPx.
        assertEquals(2, layout.getChildAt(1).layoutParams.height)
        val firstItem = layout.getChildAt(0)
        val firstDivider = layout.getChildAt(1)

        fill.execute(listOf("Vignettes", "Parking"))
        assertEquals(listOf("Vignettes", "|", "Parking"), shown())
        // assertSame checks identity: the refill kept the first item and divider View objects and
        // only changed their content. With three items dropping to two, the surplus item and
        // divider are removed.
        assertSame(firstItem, layout.getChildAt(0))
        assertSame(firstDivider, layout.getChildAt(1))

        // An empty list leaves no children, dividers included.
        fill.execute(emptyList())
        assertEquals(0, layout.childCount)
    }

    @Test
    fun aListGivenOffTheWindowShowsWhenTheLayoutIsBack() {
        val screen = FrameLayout(activity).also { activity.setContentView(it) }
        screen.addView(layout)
        fill.execute(listOf("Parking"))

        screen.removeView(layout)
        // While detached, the layout keeps showing the previous list and holds the new one back.
        fill.execute(listOf("Parking", "Taxi"))
        assertEquals(listOf("Parking"), shown())

        screen.addView(layout)
        // Re-attaching applies the held list, which adds the second item and one divider between
        // the two.
        assertEquals(listOf("Parking", "|", "Taxi"), shown())
    }
}
