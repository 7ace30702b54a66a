/*
 * Checks that the mapper made by the factory builds a charity transfer request. The amount,
 * account, recipient and title come from the UI model. The username comes from the second
 * argument. The currency comes from the format options, not from the UI model.
 */
package meldemex

import charity.BelsaFenUiModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BelsaFenRequestMapperTest {

    /**
     * The options double returns CHF for getCurrencyModel and null for any other call.
     */
    private val options = fake<CurrencyFormatOptions> { n, _ ->
        if (n == "getCurrencyModel") CurrencyModel.CHF else null
    }

    @Test
    fun mapsConfirmedCharityTransferWithConfiguredCurrency() {
        val ui = BelsaFenUiModel(BigDecimal("10.50"), null, "PL61109010140000071219812874", "Charity", "Gift", null)
        val model = BelsaFenRequestMapperFactory.createMapper(options).map(ui, "jan")
        // CHF can only have come from the options, because the UI model has no currency in it.
        assertEquals(CurrencyModel.CHF, model.amount.currency)
        assertEquals(BigDecimal("10.50"), model.amount.value)
        assertEquals("PL61109010140000071219812874", model.creditAccountNumber)
        assertEquals("Charity", model.recipientName)
        assertEquals("Gift", model.title)
        assertEquals("jan", model.username)
    }
}
