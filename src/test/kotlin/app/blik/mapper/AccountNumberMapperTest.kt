/*
 * AccountNumberMapper keeps only the digits of the destination account, dropping the letters,
 * spaces and dashes. The 28-character IBAN becomes 26 digits, and the internal flag passes through
 * unchanged.
 */
package app.blik.mapper

import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikConfirmPhoneTransferNumberDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountNumberMapperTest {

    @Test
    fun `destination account keeps only its digits and the internal flag`() {
        val model = AccountNumberMapper().map(
            BlikConfirmPhoneTransferNumberDto(dstAccNo = "PL 61 1090-1014 0000 0712 1981 2874", isDstAccInternal = true)
        )

        assertEquals("61109010140000071219812874", model.creditAccountNumber)
        assertTrue(model.isTransferInternal)
    }
}
