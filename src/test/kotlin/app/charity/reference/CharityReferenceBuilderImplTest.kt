/*
 * Checks the charity reference string built from a transfer request and a user name.
 */
package app.charity.reference

import com.calnono.one.pl.data.remote.belsafen.dto.BelsaFenRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CharityReferenceBuilderImplTest {

    private fun request(debit: String?) = BelsaFenRequestDto(
        debitAmountData = TransferAmountDTO(BigDecimal("12.349")),
        debitAccountData = debit?.let { TransferAccountDTO(it) },
        creditAccountData = TransferAccountDTO("22"),
        creditAmountData = TransferAmountDTO(BigDecimal("12.349")),
        title = "gift",
        type = TransactionType.values().first(),
        transferType = TransferType.values().first(),
        valueDate = null,
    )

    @Test
    fun joinsAccountsPaddedAmountAndUserWithoutSeparator() {
        // The reference is debit 11, credit 22, then the amount, then the user, all joined with
        // nothing between. The amount 12.349 is cut to 12.34 rather than rounded to 12.35, then
        // left-padded with zeros to 13 characters.
        assertEquals("11220000000012.34jan", CharityReferenceBuilderImpl().buildReference(request("11"), "jan"))
    }

    @Test
    fun missingDebitAccountIsWrittenAsNull() {
        // A null debit account shows up as the text "null" in its place.
        assertEquals("null220000000012.34jan", CharityReferenceBuilderImpl().buildReference(request(null), "jan"))
    }
}
