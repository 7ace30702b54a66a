/*
 * Binds a single date item through an adapter-delegates list adapter and reads the header text the
 * date delegate wrote. It uses a fake strings source and a time manager with a Spanish locale.
 * Only the formatString lookup is answered; any other strings call throws, so the test fails if
 * the delegate asks for other strings.
 */
package torladex.movements

import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementDateBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import currency.format.CurrencyLocaleInfo
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import torladex.ui.TransactionsListItem

/**
 * The movements list's date header: today goes through the localized "today" template, any other
 * day is written with its weekday and capitalised.
 */
@RunWith(RobolectricTestRunner::class)
class MovementDateDelegateTest {
    /**
     * Every formatString call returns the same marker, so the test can see that the template was
     * used but not what it was filled with.
     */
    private val strings = fake<LocalizedStrings> { name, _ ->
        if (name == "formatString") "today-template" else throw UnsupportedOperationException(name)
    }

    /**
     * The Spanish locale supplies the weekday and month names expected below, such as "Lunes" and
     * "marzo".
     */
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale("es")
    })

    private fun headerText(date: Date): String {
        val items: List<TransactionsListItem> = listOf(TransactionsListItem.TransactionsDateItem(date))
        // Two delegates are registered, and the item's type decides which of them creates and
        // binds the view.
        val manager = AdapterDelegatesManager<List<TransactionsListItem>>()
            .addDelegate(LoadingPageDelegate())
            .addDelegate(MovementDateDelegate(strings, timeManager))
        val adapter = ListDelegationAdapter(manager).apply { setItems(items) }
        // The view type for position 0 comes from the delegate that claims the date item; the
        // frame layout only serves as the parent for inflation.
        val holder = adapter.createViewHolder(
            FrameLayout(ApplicationProvider.getApplicationContext<Context>()), adapter.getItemViewType(0)
        )
        adapter.bindViewHolder(holder, 0)
        return TorlaDexCategoryDetailMovementDateBinding.bind(holder.itemView).dateText.text.toString()
    }

    @Test
    fun todayUsesTheTemplateOtherDaysTheirCapitalisedWeekday() {
        assertEquals("today-template", headerText(Date()))

        // The day set here is a Monday, not today, so it is written as weekday, day, month and
        // year with a capital first letter: "Lunes, 4 marzo 2024".
        val monday = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 4, 10, 0) }.time
        assertEquals("Lunes, 4 marzo 2024", headerText(monday))
    }
}
