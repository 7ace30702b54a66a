/*
 * Checks GlobalHistoryAmountMapper on transactions that differ only in amount, currency, debit
 * flag and bill amount. fromTransaction signs the amount by the flag, fromAmount reads the
 * balance, fromDoubleAmount reads the bill amount in the bill currency, and parseDate accepts ISO
 * local dates.
 */
package app.globalhistory.mapping

import app.globalhistory.GlobalHistoryTransactionResult
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCategory
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryDebitFlag
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GlobalHistoryAmountMapperTest {

    private val mapper = GlobalHistoryAmountMapper()

    /**
     * The other fields are fixed. Balance -40.00 and bill currency EUR matter to the fromAmount
     * and fromDoubleAmount checks; the rest only fill the constructor.
     */
    private fun transaction(amount: String, currency: String, debitFlag: GlobalHistoryDebitFlag, amountBill: Double? = null) =
        GlobalHistoryTransactionResult(
            lp = 1, title = "Shop", amount = BigDecimal(amount), balance = BigDecimal("-40.00"), currency = currency,
            amountBill = amountBill, currencyBill = "EUR", amountOther = null, currencyOther = null, currencyRate = null,
            currencyRateOther = null, sourceDate = "2024-05-01", postedDate = null, customerName = "", customerAccountNumber = "",
            customerAccountModel = null, otherCustomerName = "", otherCustomerAccountNumber = "",
            category = GlobalHistoryCategory.FINANCES, subcategoryId = 493, debitFlag = debitFlag, transactionType = "",
            transactionSubtype = "", state = GlobalHistoryTransactionState.POSTED, cardMasked = null, cardModel = null,
            transactionTypeDescription = "", receiptId = null, sellingRateText = null, buyingRateText = null, clone = false,
            cardType = null, acceptor = "", networkId = ""
        )

    @Test
    fun `a debit is shown negative, a credit as it is, and a zero amount or missing currency shows none`() {
        // A debit of 12.50 becomes -12.50 with two decimals. assertEquals on BigDecimal compares
        // scale too, so the scale must be kept.
        assertEquals(BigDecimal("-12.50"), mapper.fromTransaction(transaction("12.50", "PLN", GlobalHistoryDebitFlag.DEBIT))?.value)
        assertEquals(BigDecimal("12.50"), mapper.fromTransaction(transaction("12.50", "PLN", GlobalHistoryDebitFlag.CREDIT))?.value)
        // A zero amount gives null rather than a zero value, and so does an empty currency code.
        assertNull(mapper.fromTransaction(transaction("0.00", "PLN", GlobalHistoryDebitFlag.DEBIT)))
        assertNull(mapper.fromTransaction(transaction("12.50", "", GlobalHistoryDebitFlag.DEBIT)))
        // The balance keeps its own sign; the bill amount follows the debit flag in its own currency.
        assertEquals(BigDecimal("-40.00"), mapper.fromAmount(transaction("12.50", "PLN", GlobalHistoryDebitFlag.CREDIT))?.value)
        val bill = mapper.fromDoubleAmount(transaction("12.50", "PLN", GlobalHistoryDebitFlag.DEBIT, amountBill = 3.2))
        // The double 3.2 must come out as -3.2 with scale 1, as BigDecimal.valueOf gives, not the
        // long exact binary expansion of 3.2.
        assertEquals(BigDecimal("-3.2"), bill?.value)
        assertEquals("EUR", bill?.currency?.code)
    }

    @Test
    fun `dates other than ISO local dates give none`() {
        // An ISO date yields a value whose year is 2024, while a dotted day-first form returns
        // null rather than throwing.
        assertEquals(2024, mapper.parseDate("2024-05-01")?.year)
        assertNull(mapper.parseDate("01.05.2024"))
    }
}
