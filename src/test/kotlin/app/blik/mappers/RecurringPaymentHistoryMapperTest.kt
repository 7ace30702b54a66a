/*
 * Checks RecurringPaymentHistoryMapper.mapHistory, which turns one history transaction DTO into a
 * model, with a real TimeManagerImpl fixed to an English locale. The id and raw day string pass
 * through. The title is goodsLine4 when that is not blank, and otherwise the merchant's second
 * name, which the icon name also follows. A time that cannot be parsed leaves time null without
 * dropping the entry.
 */
package app.blik.mappers

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionMerchantDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentHistoryTransactionDto
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class RecurringPaymentHistoryMapperTest {

    private val mapper = RecurringPaymentHistoryMapper(TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    }))

    /**
     * The merchant's second name is padded and double-spaced, which shows how title and icon name
     * treat whitespace. Only goodsLine4 and time vary.
     */
    private fun dto(goodsLine4: String, time: String) = RecurringPaymentHistoryTransactionDto(
        date = "20240305", time = time, trnId = 7L, title = "t", goods = "g", goodsLine4 = goodsLine4,
        goodsUrl = "", amount = BigDecimal("12.50"), transferType = "", mode = "A",
        merchant = BlikTransactionMerchantDto("Big Shop Ltd", " my  shop ", null, null, null, null)
    )

    @Test
    fun historyEntryKeepsDayTextAndTakesTitleFromFirstNonBlankName() {
        val model = mapper.mapHistory(dto(goodsLine4 = " ", time = "2024-03-05T10:15:30.000"))

        assertEquals(7L, model.id)
        // The day string is expected exactly as given, not reformatted.
        assertEquals("20240305", model.date)
        // With goodsLine4 blank, the title is the merchant's second name with its spaces
        // untouched, not the first name. The icon name " my  shop " becomes "MY_SHOP": trimmed,
        // upper-cased, and the double space made one underscore.
        assertEquals(" my  shop ", model.title)
        assertEquals("MY_SHOP", model.iconName)
        assertNotNull(model.time)
    }

    @Test
    fun unparsableTimeKeepsTheEntryWithoutTime() {
        // "soon" cannot be parsed as a time, yet mapHistory still returns a model.
        val model = mapper.mapHistory(dto(goodsLine4 = "Netflix", time = "soon"))

        // A non-blank goodsLine4 is taken as the title as it stands.
        assertEquals("Netflix", model.title)
        assertNull(model.time)
    }
}
