/*
 * Parses an order with two history entries through Gson and lets OrderDatesAdapter fill the
 * ListView it created. It checks the second row: the date in the default date-time format, the
 * notes in the quantity slot, an empty label and the status as subtitle.
 */
package eu.pelravex.vas.order3

import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.DateFormat
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class OrderDatesAdapterTest {

    @Test
    fun historyTabShowsOneRowPerStatusEntry() {
        // The date fields follow Gson's Calendar layout, where month 0 is January, to match
        // GregorianCalendar(2024, 0, 6, 9, 0, 0) below.
        val order = Gson().fromJson("""{"history":[
            {"date":{"year":2024,"month":0,"dayOfMonth":5,"hourOfDay":10,"minute":30,"second":0},"notes":"Paid by card","status":"PAID"},
            {"date":{"year":2024,"month":0,"dayOfMonth":6,"hourOfDay":9,"minute":0,"second":0},"notes":"Courier","status":"SENT"}]}""",
            OrderDetails::class.java)
        val adapter = OrderDatesAdapter()
        val list = adapter.createView(ApplicationProvider.getApplicationContext()) as ListView
        // The list is created before execute, so execute fills the adapter of the view that
        // already exists.
        adapter.execute(order)

        assertEquals(2, list.adapter.count)
        val row = list.adapter.getView(1, null, list)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(DateFormat.getDateTimeInstance().format(GregorianCalendar(2024, 0, 6, 9, 0, 0).time), text(WidgetIds.itemTitle))
        assertEquals("Courier", text(WidgetIds.itemQuantity))
        assertEquals("", text(WidgetIds.itemQuantityLabel))
        assertEquals("SENT", text(WidgetIds.itemSubtitle))
    }
}
