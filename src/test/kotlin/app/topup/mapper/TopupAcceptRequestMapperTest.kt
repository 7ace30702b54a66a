/*
 * Turns a top-up accept request model into the request DTO and checks that the SCA flag alone
 * switches the transaction type and the signing level. The request helper fixes every other field,
 * so the two tests differ only in scaSkipped. False gives the mobile transaction type with
 * security level 2048, and true gives the SMS type with level 1. In both cases the accounts become
 * transfer accounts of number, type, sequence and name, and the amount is sent in PLN.
 */
package app.topup.mapper

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.topup.dto.accept.TransactionType
import com.calnono.one.pl.data.remote.topup.dto.accept.TransferAccountDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TransferType
import com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import topup.TopupBankAccountModel

class TopupAcceptRequestMapperTest {

    private val mapper = TopupAcceptRequestMapperFactory.get()

    /**
     * The id is derived from the number and the amount is an empty AmountModel. Neither of them
     * appears in the DTO assertions.
     */
    private fun account(number: String, name: String, type: Int, sequence: Int) =
        TopupBankAccountModel("id-$number", name, number, AmountModel(), false, type, sequence)

    private fun request(scaSkipped: Boolean) = TopupAcceptRequestModel(
        debitAmountData = 50,
        debitAccountData = account("11112222333344445555666677", "Konto osobiste", 1, 3),
        creditAccountData = account("99998888777766665555444433", "Operator", 2, 1),
        gsmNumber = "600100200",
        gsmOperatorId = 7L,
        title = "Doladowanie",
        recipientTrusted = true,
        scaSkipped = scaSkipped
    )

    @Test
    fun `a top-up with SCA is sent as a mobile transaction on the high security bit`() {
        val dto = mapper.toRequestDto(request(scaSkipped = false))

        // The integer amount 50 arrives as BigDecimal 50 with "PLN" attached, even though the
        // request model carries no currency.
        assertEquals(BigDecimal.valueOf(50), dto.debitAmountData.amount)
        assertEquals("PLN", dto.debitAmountData.currency)
        assertEquals(TransferAccountDto("11112222333344445555666677", 1, 3, "Konto osobiste"), dto.debitAccountData)
        assertEquals(TransferAccountDto("99998888777766665555444433", 2, 1, "Operator"), dto.creditAccountData)
        assertEquals("600100200", dto.gsmNumber)
        assertEquals(7L, dto.gsmOperatorId)
        assertEquals("Doladowanie", dto.title)
        assertEquals(TransactionType.ONEAPP_PREPAID_MOBILE_TRANSACTION, dto.type)
        assertEquals(TransferType.INTERNAL, dto.transferType)
        assertEquals(SignDataDTO(securityLevel = 2048), dto.signData)
    }

    @Test
    fun `a top-up that skipped SCA is sent as an SMS transaction on security level 1`() {
        val dto = mapper.toRequestDto(request(scaSkipped = true))

        assertEquals(TransactionType.ONEAPP_PREPAID_SMS_TRANSACTION, dto.type)
        // Apart from the transaction type, the skipped branch differs from the SCA branch only in
        // the sign data, which is level 1 here against 2048.
        assertEquals(SignDataDTO(securityLevel = 1), dto.signData)
    }
}
