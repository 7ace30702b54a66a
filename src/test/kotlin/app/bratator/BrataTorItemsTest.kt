package app.bratator

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import currency.format.CurrencyLocaleInfo
import java.util.GregorianCalendar
import java.util.Locale
import lannodex.SettlementSummaryModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A card settlement's transactions as its list shows them: newest first, grouped by calendar day, each day opened by
 * a header with the day's date; an empty settlement shows the empty-state row alone.
 */
class BrataTorItemsTest {

    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    })

    /** The list's date headers use the formatter's own month names, so no app string is read. */
    private val strings = fake<LocalizedStrings> { name, _ -> error(name) }

    private fun settlement(day: Int, hour: Int, what: String) = SettlementSummaryModel().apply {
        date = GregorianCalendar(2026, 2, day, hour, 0).time
        description = what
    }

    @Test
    fun transactionsComeNewestFirstUnderTheirDaysHeader() {
        val items = listOf(settlement(5, 10, "Coffee"), settlement(7, 12, "Cinema"), settlement(5, 18, "Dinner"))
            .toBrataTorItems(timeManager, strings)

        assertEquals(listOf("# 7 Mar 2026", "Cinema", "# 5 Mar 2026", "Dinner", "Coffee"), items.map {
            when (it) {
                is BrataTorTransactionHeaderItem -> "# " + it.date
                is BrataTorTransactionItem -> it.concept
                else -> it.toString()
            }
        })
    }

    @Test
    fun anEmptySettlementShowsTheEmptyRowAlone() {
        assertEquals(listOf(BrataTorTransactionEmptyItem("0")), emptyList<SettlementSummaryModel>().toBrataTorItems(timeManager, strings))
    }
}
