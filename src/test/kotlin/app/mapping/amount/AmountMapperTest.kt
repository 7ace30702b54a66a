/*
 * Checks that an omni amount maps its text to a BigDecimal value and its currency code to a
 * CurrencyModel, with PLN giving ZLOTY, and that an empty code gives EMPTY.
 */
package app.mapping.amount

import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.domain.model.common.CurrencyModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class AmountMapperTest {

    @Test
    fun `omni amount maps its text to a decimal value and its code to the known currency`() {
        val model = AmountOmniDTO(amount = "1250.50", currency = "PLN").toAmountModel()

        // compareTo ignores scale, so the check passes whether or not the mapped value keeps two
        // decimals.
        assertEquals(0, BigDecimal("1250.50").compareTo(model.value))
        assertEquals(CurrencyModel.ZLOTY, model.currency)
    }

    @Test
    fun `an empty currency code maps to the empty currency`() {
        assertEquals(CurrencyModel.EMPTY, "".toCurrencyModel())
    }
}
