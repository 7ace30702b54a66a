/*
 * Binds one year item through a list adapter that uses FundsTransactionsYearAdapter as its
 * delegate manager. It then reads the text of the bound view's first child.
 */
package ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.items2.ListItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FundsTransactionsYearAdapterTest {
    @Test
    fun yearHeaderShowsTheCalendarYear() {
        val adapter = ListDelegationAdapter<List<ListItem>>(FundsTransactionsYearAdapter())
        // GregorianCalendar counts months from 0, so 4 is May; only the year, 2023, should be
        // shown.
        adapter.items = listOf(ListItem.FundTransactionYearItem(GregorianCalendar(2023, 4, 17).time))
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // The item view is cast to a group whose first child is the text view showing the year.
        assertEquals("2023", ((holder.itemView as ViewGroup).getChildAt(0) as TextView).text.toString())
    }
}
