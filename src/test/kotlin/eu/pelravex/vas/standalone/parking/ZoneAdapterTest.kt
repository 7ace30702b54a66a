/*
 * Builds one row from ZoneAdapter for a single ParamOption. It checks that text1 shows the
 * option's value rather than its id or label, and that clicking selectView reports that same value
 * to the callback.
 */
package eu.pelravex.vas.standalone.parking

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import eu.pelravex.vas.product3.ParamOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoneAdapterTest {

    @Test
    fun showsZoneValueAndReportsItWhenSelected() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The value "A1" differs from both "A" and "Zone A", so the assertions show which field
        // the row uses.
        val zone = ParamOption("A", "Zone A", false, null).apply { value = "A1" }
        var selected: String? = null
        // With no view to reuse, getView inflates a fresh row under the given parent.
        val row = ZoneAdapter(context, listOf(zone)) { selected = it }.getView(0, null, FrameLayout(context))

        assertEquals("A1", row.findViewById<TextView>(android.R.id.text1).text.toString())
        row.findViewById<View>(WidgetIds.selectView).performClick()
        assertEquals("A1", selected)
    }
}
