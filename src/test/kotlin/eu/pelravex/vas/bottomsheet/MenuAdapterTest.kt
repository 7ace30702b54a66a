package eu.pelravex.vas.bottomsheet

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.events5.Option
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuAdapterTest {

    @Test
    fun showsEachOptionsTextAndReportsTheTappedOption() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val chosen = mutableListOf<Option>()
        val adapter = MenuAdapter(listOf(Option("1", "Extend"), Option("2", "Stop"))) { chosen += it }
        // a row as menu_item lays it out: a TextView with id text1
        val row = FrameLayout(context).apply { addView(TextView(context).apply { id = android.R.id.text1 }) }
        val holder = MenuAdapter.MenuAction(row)

        adapter.onBindViewHolder(holder, 1)
        row.performClick()

        assertEquals(2, adapter.itemCount)
        assertEquals("Stop", holder.menuLabel.text.toString())
        assertEquals(listOf(Option("2", "Stop")), chosen)
    }
}
