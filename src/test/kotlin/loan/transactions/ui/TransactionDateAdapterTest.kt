/*
 * Binds loan transaction date items through TransactionDateAdapter inside a ListDelegationAdapter
 * and inspects the year label in each header. A test Application acts as the view-injecting
 * component, so the header view receives a string loader that answers "day" to every lookup. Each
 * check builds a new adapter and holder, binds one position (optionally with payloads), then finds
 * the header by its id and the year text inside it.
 */
package loan.transactions.ui

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.activity.result.Ids
import app.lifecycle6.ViewInjectorComponent
import app.loan.transactions.LoanTransactionDateItem
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.presentation.view.list.TransactionListHeaderView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import component.ComponentProvider
import filteritems.ListItem
import java.util.Calendar
import listitems2.TransactionListHeaderViewMembersInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources2.ViewIds

/**
 * The loan transactions' date headers: only the first non-pending date shows its year, until a
 * payload bind moves the year to the right for good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TransactionDateAdapterTest.InjectingApplication::class)
class TransactionDateAdapterTest {

    class InjectingApplication : Application(), ComponentProvider, ViewInjectorComponent {
        private val strings = fake<LocalizedStrings> { _, _ -> "day" }
        override fun getComponent(): Any = this
        override fun inject(view: com.calnono.one.presentation.view.datepicker.DatePickerView) = Unit
        override fun inject(view: TransactionListHeaderView) =
            TransactionListHeaderViewMembersInjector.injectStringLoader(view, strings)
        override fun inject(view: com.calnono.one.presentation.view.summary.SummaryDetailView) = Unit
    }

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun yearView(items: List<ListItem>, position: Int, payloads: List<Any> = emptyList()): TextView {
        // A new adapter and delegate per call, so no state from an earlier bind, such as a payload
        // bind, carries into the next check.
        val adapter = ListDelegationAdapter(AdapterDelegatesManager<List<ListItem>>().addDelegate(TransactionDateAdapter()))
            .apply { setItems(items) }
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position, payloads)
        // The year label is the amountText view nested inside the tlvLoanTransactionDate view.
        return holder.itemView.findViewById<View>(ViewIds.tlvLoanTransactionDate).findViewById(Ids.amountText)
    }

    @Test
    fun onlyTheFirstSettledDateShowsItsYear() {
        val date = Calendar.getInstance().apply { set(2023, Calendar.MAY, 10) }.time
        // All three items share one date and differ only in their pending flag and position. The
        // year's visibility therefore depends on those two alone.
        val items: List<ListItem> = listOf(
            LoanTransactionDateItem("p", date, isPending = true, isFilterOn = false),
            LoanTransactionDateItem("a", date, isFilterOn = false),
            LoanTransactionDateItem("b", date, isFilterOn = false)
        )

        // The pending item at position 0 hides its year. The first non-pending item, at position
        // 1, shows "2023", and the next item hides it again.
        assertEquals(View.GONE, yearView(items, 0).visibility)
        assertEquals(View.VISIBLE, yearView(items, 1).visibility)
        assertEquals("2023", yearView(items, 1).text.toString())
        assertEquals(View.GONE, yearView(items, 2).visibility)
        // Binding position 2 with a non-empty payload list makes the year visible, even though a
        // plain bind of the same position hides it.
        assertEquals(View.VISIBLE, yearView(items, 2, listOf(Unit)).visibility)
    }
}
