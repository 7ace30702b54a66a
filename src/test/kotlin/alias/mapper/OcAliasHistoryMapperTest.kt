/*
 * Checks that the history mapper turns a paged list of entries into a page of items. Each item
 * gets an id made of its date and number, a parsed date, an icon name derived from the merchant,
 * and a zloty amount. The page also reports the next page number and the total count.
 */
package alias.mapper

import app.currency2.zloty
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.data.remote.blik.BlikBtsPagedData
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryEntryDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryMerchantDto
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class OcAliasHistoryMapperTest {

    /**
     * The mapper is created through its generated factory over TimeManagerImpl with an English
     * locale.
     */
    private val mapper = OcAliasHistoryMapper_Factory.newInstance(TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    }))

    /**
     * Every entry shares its date, number 7, amount and merchant name; only the short name varies.
     */
    private fun entry(shortName: String) =
        OcAliasHistoryEntryDto(1, "2024-03-05", 7, BigDecimal("12.50"), OcAliasHistoryMerchantDto("Big  shop", shortName))

    @Test
    fun entriesGetDateIdMerchantIconAndZlotyAmountAndTheNextPage() {
        // A blank short name (" ") yields an icon taken from the merchant name, "Big  shop", whose
        // double space still becomes one underscore in BIG_SHOP.
        val page = mapper.toPage(BlikBtsPagedData(listOf(entry(" "), entry("cafe one")), pageNumber = 2, isLastPage = false, totalElements = 9))

        val first = page.data.first()
        // The date "2024-03-05" and the number 7 joined by a hyphen.
        assertEquals("2024-03-05-7", first.id)
        assertEquals(GregorianCalendar(2024, 2, 5).time, first.date)
        assertEquals(listOf("BIG_SHOP", "CAFE_ONE"), page.data.map { it.iconName })
        assertEquals(AmountModel(BigDecimal("12.5"), zloty), first.amount)
        // Page 2 that is not the last gives next page 3; the total of 9 passes through unchanged.
        assertEquals(3 to 9, page.nextPageNumber to page.totalEntryCount)
    }
}
