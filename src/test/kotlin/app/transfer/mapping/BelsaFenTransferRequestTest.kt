/*
 * Builds the own-account transfer request mapper over an English-locale time manager and checks
 * the request it makes from a transfer model. The debit account's digits and details form the
 * debit data. The credit number loses its spaces and is paired with fixed values and the
 * recipient's name. The amount fills both amount fields, and the date is written as yyyy-MM-dd.
 */
package app.transfer.mapping

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import currency.format.CurrencyLocaleInfo
import elrara.BelsaFenBankAccountModel
import elrara.BelsaFenTransactionModel
import java.math.BigDecimal
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BelsaFenTransferRequestTest {

    private val mapper = BelsaFenRequestMapperFactory.create(Provider {
        TimeManagerImpl(object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
        })
    }).get()

    private val amount = AmountModel(BigDecimal("120.00"), CurrencyModel.of("PLN", ""))

    private fun transfer(debit: BelsaFenBankAccountModel?, date: java.util.Date?) = BelsaFenTransactionModel(
        amount = amount, debitAccount = debit, creditAccountNumber = "PL61 1090 1014 0000 0712 1981 2874",
        recipientName = "Jan Kowalski", title = "Rent", transferDate = date, username = "jan"
    )

    @Test
    fun `an own-account transfer sends both accounts, the amount twice and the scheduled day`() {
        val debit = BelsaFenBankAccountModel("acc-1", "Konto", "12109000000001234567890123", amount, true, 4, 2)

        val request = mapper.createRequest(transfer(debit, GregorianCalendar(2025, 0, 31).time))

        assertEquals(TransferAmountDTO(BigDecimal("120.00"), "PLN"), request.debitAmountData)
        assertEquals(TransferAmountDTO(BigDecimal("120.00"), "PLN"), request.creditAmountData)
        // The debit account's details 4 and 2 pass through in the model's order, and the debit
        // side carries no name.
        assertEquals(TransferAccountDTO("12109000000001234567890123", 4, 2, null), request.debitAccountData)
        // "PL61 1090 ..." becomes "PL61109010140000071219812874": the spaces are removed but the
        // country letters stay, unlike on the debit side. The values 90 and 0 are fixed.
        assertEquals(TransferAccountDTO("PL61109010140000071219812874", 90, 0, "Jan Kowalski"), request.creditAccountData)
        assertEquals("Rent", request.title)
        // The transaction type and transfer type do not depend on the transfer model.
        assertEquals(TransactionType.MOBILE_TRANSACTION, request.type)
        assertEquals(TransferType.INTERNAL, request.transferType)
        // Month 0 in GregorianCalendar is January, written back with a zero-padded month.
        assertEquals("2025-01-31", request.valueDate)
    }

    @Test
    fun `without a debit account or a date the request carries neither`() {
        // A null debit account and a null date give null fields rather than an exception.
        val request = mapper.createRequest(transfer(null, null))

        assertNull(request.debitAccountData)
        assertNull(request.valueDate)
    }
}
