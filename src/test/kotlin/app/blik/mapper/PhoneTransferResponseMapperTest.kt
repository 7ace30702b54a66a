/*
 * Checks that PhoneTransferResponseMapper turns a CyveRenResponseDto into a phone-transfer model,
 * with a real TimeManagerImpl reading the value date. The negative debit amount comes out
 * positive. The debit account's name and number, the phone and the date are carried over. A credit
 * account without a name gives an empty recipient name.
 */
package app.blik.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenResponseDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneTransferResponseMapperTest {

    @Test
    fun phoneTransferResponseGivesPositiveAmountAccountsPhoneAndValueDate() {
        // TimeManagerImpl takes its locale from this CurrencyLocaleInfo, fixed to English.
        val mapper = PhoneTransferResponseMapper(TimeManagerImpl(object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
        }))
        val dto = CyveRenResponseDto(
            debitAmountData = TransferAmountDTO(BigDecimal("-25.00"), "PLN"),
            debitAccountData = TransferAccountDTO("11112222", accountName = "Main"),
            creditAccountData = TransferAccountDTO("33334444"),
            title = "Pizza",
            valueDate = "2024-03-05",
            dstPhoneNo = "600700800"
        )

        val model = mapper.toPhoneTransfer(dto)

        // The amount -25.00 is expected back as 25.00. Because BigDecimal equality compares scale,
        // the two decimals must survive along with the dropped sign.
        assertEquals(BigDecimal("25.00"), model.amount.value)
        assertEquals("Main" to "11112222", model.debitAccountName to model.debitAccountNumber)
        // creditAccountData is built without a name, and the expected recipient name is the empty
        // string rather than null.
        assertEquals("", model.recipientName)
        assertEquals("600700800", model.phoneNumber)
        // GregorianCalendar counts months from zero, so month argument 2 is the third month of the
        // value date. The expected Date is local midnight of that day.
        assertEquals(GregorianCalendar(2024, 2, 5).time, model.transferDate)
    }
}
