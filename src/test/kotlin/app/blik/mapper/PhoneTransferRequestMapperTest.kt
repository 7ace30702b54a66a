/*
 * Checks the mapping from CyveRenRequestModel to CyveRenRequestDto, once through
 * PaymentRequestFactory.get() and once through a directly built PhoneTransferRequestMapper. A
 * non-internal request becomes a BLIK P2P transfer whose recipient, debit account, amount, title
 * and phone come from the model. An internal request differs in its transfer type.
 */
package app.blik.mapper

import blik2.BlikBankAccountModel
import blik2.CyveRenRequestModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneTransferRequestMapperTest {

    private val amount = AmountModel(BigDecimal("25.50"), CurrencyModel.of("PLN", "zl"))
    /**
     * The trailing 1 and 3 reappear after the account number in the expected debit
     * TransferAccountDTO, and the name Main follows them.
     */
    private val debit = BlikBankAccountModel("a1", "Main", "1234", amount, true, 1, 3)

    /**
     * Only the internal flag varies, so the first test can spell out the whole expected DTO.
     */
    private fun request(internal: Boolean) =
        CyveRenRequestModel(amount, debit, "9876", "Anna", "Dinner", "+48500100200", internal, "user")

    @Test
    fun phoneTransferRequestCarriesRecipientDebitAccountAndAmount() {
        // One TransferAmountDTO fills both amount slots. Only the currency code PLN reaches the
        // DTO, not the symbol.
        val transferAmount = TransferAmountDTO(BigDecimal("25.50"), "PLN")
        // In the expected recipient account, 90 and 0 follow the number, whereas the debit account
        // takes its two numbers from the model.
        assertEquals(
            CyveRenRequestDto(
                TransferAccountDTO("9876", 90, 0, "Anna"), transferAmount, transferAmount,
                TransferAccountDTO("1234", 1, 3, "Main"), "Dinner", TransactionType.BLIK_P2P_TRANSACTION,
                TransferType.BLIK_P2P, "+48500100200", null, null
            ),
            PaymentRequestFactory.get().toRequest(request(internal = false))
        )
    }

    @Test
    fun internalTransferIsSentAsInternalType() {
        // The internal flag alone switches the transfer type to TransferType.INTERNAL.
        assertEquals(TransferType.INTERNAL, PhoneTransferRequestMapper().toRequest(request(internal = true)).transferType)
    }
}
