/*
 * Builds one split-acceptance request and checks the reference string built from it and a user
 * name.
 */
package pl.solteno

import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The acceptance reference joins the debit account, the credit account, the debit amount (zero-padded, cut to two decimals) and the user. */
class SplitAcceptReferenceBuilderImplTest {

    @Test
    fun theReferenceJoinsAccountsAmountAndUser() {
        val dto = SplitAcceptRequestDto(
            debitAmountData = TransferAmountDTO(BigDecimal("123.459")),
            creditAmountData = TransferAmountDTO(BigDecimal("23.00")),
            debitAccountData = TransferAccountDTO("11"),
            creditAccountData = TransferAccountDTO("22"),
            title = "VAT", type = null, transferType = null, valueDate = null,
            signData = SignDataDTO(1),
        )
        // Worked value: "11" + "22" + "0000000123.45" + "jan". The amount 123.459 is cut to 123.45
        // rather than rounded to 123.46, then padded with zeros to 13 characters. The credit
        // amount of 23.00 does not appear in the reference.
        assertEquals("11220000000123.45jan", SplitAcceptReferenceBuilderImpl().buildAcceptanceReference(dto, "jan"))
    }
}
