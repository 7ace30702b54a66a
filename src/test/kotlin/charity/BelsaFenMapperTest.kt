/*
 * Turns a charity transfer UI model into a request with BelsaFenMapper. The request's currency
 * comes from the format options' getCurrencyModel, which is CHF here; every other option returns
 * null.
 */
package charity

import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import zus.transfer.IxteFenUiModel

class BelsaFenMapperTest {

    private val options = fake<CurrencyFormatOptions> { n, _ ->
        if (n == "getCurrencyModel") CurrencyModel.CHF else null
    }

    /**
     * Only the recipient id and the account type vary between calls; every other UI value stays
     * fixed.
     */
    private fun ui(recipientId: String, accountType: String) = IxteFenUiModel(
        BigDecimal("25.00"), null, "PL61109010140000071219812874", recipientId, "Charity", accountType, true, "Gift", null
    )

    @Test
    fun buildsTransferRequestFromUiModel() {
        // The user name and scaSkipped are passed apart from the UI model.
        val request = BelsaFenMapper(options).createRequest(ui("12", "3"), "jan", scaSkipped = true)
        assertEquals(CurrencyModel.CHF, request.amount.currency)
        // assertEquals on BigDecimal also compares scale, so the value has to stay 25.00, not 25.
        assertEquals(BigDecimal("25.00"), request.amount.value)
        assertEquals(12, request.recipientId)
        assertEquals(3, request.recipientAccountType)
        // recipientTrusted follows the true flag given in the UI model.
        assertEquals(true, request.recipientTrusted)
        assertEquals("jan", request.userName)

        // ids that are not numbers fall back to 0 and account type 80
        val fallback = BelsaFenMapper(options).createRequest(ui("x", ""), "jan", scaSkipped = false)
        assertEquals(0, fallback.recipientId)
        assertEquals(80, fallback.recipientAccountType)
    }
}
