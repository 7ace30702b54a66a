/*
 * Builds a row with one TextView for each slot id and lets OrderRowBinder add its bind actions for
 * that row to a list. Each order parsed from JSON is then run through every action. Showing two
 * orders on the same row checks that the more line is hidden for 0 and shown again for 2.
 */
package eu.pelravex.vas.order3

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import app.json.JsonSupport
import com.dorrebex.android.base.interfaces.ValueAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Order history row: products, price and status go to their own slots; the "more items" line shows only when items remain. */
@RunWith(RobolectricTestRunner::class)
class OrderRowBinderTest {

    @Test
    fun anOrderFillsItsRowAndTheMoreLineOnlyWithMoreItems() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val row = LinearLayout(context)
        val ids = listOf(WidgetIds.rowProducts, WidgetIds.rowMore, WidgetIds.rowPrice, WidgetIds.rowStatus)
        ids.forEach { id -> row.addView(TextView(context).apply { this.id = id }) }
        // fillList only collects the actions; nothing is written to the views until show runs
        // them.
        val binds = mutableListOf<ValueAction<in OrderList.Order>>()
        OrderRowBinder().fillList(binds, row)
        fun show(json: String) = JsonSupport.getGson().fromJson(json, OrderList.Order::class.java).let { o -> binds.forEach { it.execute(o) } }
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()

        show("""{"products":"Day ticket","price":"3.40 PLN","status":"Paid","more":0}""")
        assertEquals(listOf("Day ticket", "3.40 PLN", "Paid"), listOf(text(WidgetIds.rowProducts), text(WidgetIds.rowPrice), text(WidgetIds.rowStatus)))
        assertEquals(View.GONE, row.findViewById<View>(WidgetIds.rowMore).visibility)

        show("""{"products":"Day ticket","price":"3.40 PLN","status":"Paid","more":2}""")
        // The second order reuses the row that was just hidden, so the binder must set the line
        // back to VISIBLE, not only hide it.
        assertEquals(View.VISIBLE, row.findViewById<View>(WidgetIds.rowMore).visibility)
        assertEquals("2 more items", text(WidgetIds.rowMore))
    }
}
