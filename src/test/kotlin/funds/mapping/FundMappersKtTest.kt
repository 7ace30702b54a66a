/*
 * Tests toFundTransactionList, which maps the funds transaction list DTO to the domain list and
 * uses TimeManagerImpl to parse dates. An execution date that fails to parse throws ParseException
 * and aborts the whole list. A submitted date that fails becomes null. Amounts become zloty
 * AmountModels, the id is empty, and more = false marks the list's end.
 */
package funds.mapping

import app.currency2.zloty
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.funds.dto.PolandFundTransactionDTO
import com.calnono.one.pl.data.remote.funds.dto.PolandFundsTransactionListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.text.ParseException
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FundMappersKtTest {

    /**
     * A fixed English locale keeps the parse from depending on the test machine's default locale.
     */
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    })

    /**
     * Both amounts are the same 10.50 in PLN; only the execution and submitted dates vary between
     * tests.
     */
    private fun transaction(executionDate: String, submittedDate: String) = PolandFundTransactionDTO(
        executionDate, submittedDate, "Purchase",
        PolandAmountDTO(BigDecimal("10.50"), null, PolandCurrencyDTO("PLN")),
        PolandAmountDTO(BigDecimal("10.50"), null, PolandCurrencyDTO("PLN")), "3.2"
    )

    @Test
    fun transactionsGetDatesAndZlotyAmountAndTheListEndsWhenNoMore() {
        val list = PolandFundsTransactionListDTO(listOf(transaction("2024-03-05", "bad")), more = false)
            .toFundTransactionList(timeManager)

        val entry = list.entries.single()
        assertEquals("", entry.id)
        // Calendar months are zero-based, so month 2 is the string's month 03.
        assertEquals(GregorianCalendar(2024, 2, 5).time, entry.executionDate)
        assertNull(entry.submittedDate)
        assertEquals(AmountModel(BigDecimal("10.50"), zloty), entry.amount)
        // more = false maps to endList = true.
        assertEquals(true, list.paginationModel?.endList)
    }

    @Test(expected = ParseException::class)
    fun aBadExecutionDateAbortsTheList() {
        PolandFundsTransactionListDTO(listOf(transaction("bad", "2024-03-05")), more = true).toFundTransactionList(timeManager)
    }
}
