/*
 * Tests the toBrataTorItems extension over settlement entries. Entries are grouped by calendar
 * day, newest day and newest time first, with one header before each day's transactions. An empty
 * list gives a single empty item. Strings come from a proxy, and dates are formatted with an
 * English locale.
 */
package app.bratator

import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import currency.format.CurrencyLocaleInfo
import java.lang.reflect.Proxy
import java.util.GregorianCalendar
import java.util.Locale
import lannodex.SettlementSummaryModel
import org.junit.Assert.assertEquals
import org.junit.Test

class BrataTorMapperTest {
    /**
     * Every LocalizedStrings call returns "id-" plus its first argument, or "id-null" when there
     * are no arguments.
     */
    private val strings = Proxy.newProxyInstance(
        LocalizedStrings::class.java.classLoader, arrayOf(LocalizedStrings::class.java)
    ) { _, _, args -> "id-${args?.firstOrNull()}" } as LocalizedStrings
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    })

    private fun entry(day: Int, hour: Int, text: String) = SettlementSummaryModel().apply {
        // Month 2 is March because Calendar months count from zero. Only the day and the hour vary
        // between entries.
        date = GregorianCalendar(2024, 2, day, hour, 0).time
        description = text
    }

    @Test
    fun entriesAreGroupedByDayNewestFirstEachDayUnderOneHeader() {
        val items = listOf(entry(4, 9, "old"), entry(5, 8, "early"), entry(5, 18, "late"))
            .toBrataTorItems(timeManager, strings)

        // Headers map to a placeholder, so only the order is compared: day 5 at 18:00 and then at
        // 8:00, before day 4.
        assertEquals(
            listOf("header", "late", "early", "header", "old"),
            items.map { if (it is BrataTorTransactionItem) it.concept else "header" }
        )
    }

    @Test
    fun noEntriesGiveOneEmptyItem() {
        assertEquals(
            listOf(BrataTorTransactionEmptyItem("0")),
            emptyList<SettlementSummaryModel>().toBrataTorItems(timeManager, strings)
        )
    }

    @Test
    fun daysWhoseDigitsRunTogetherKeepTheirOwnHeaders() {
        // 1 December and 11 February: day and month digits joined read "111" for both.
        val items = listOf(GregorianCalendar(2024, 11, 1), GregorianCalendar(2024, 1, 11)).map {
            SettlementSummaryModel().apply { date = it.time; description = "x" }
        }.toBrataTorItems(timeManager, strings)

        // Two headers plus two transactions, which shows the two days were not merged into one
        // group.
        assertEquals(4, items.size)
    }
}
