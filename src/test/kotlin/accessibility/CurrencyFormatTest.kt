package accessibility

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

/** formatCurrency: rounds down to two digits and joins the minus sign to the amount; an unknown code keeps the locale's currency. */
class CurrencyFormatTest {
    @Test
    fun aNegativeAmountIsCutDownWithAJoinedSign() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            assertEquals("\u2011€12.34", formatCurrency(BigDecimal("-12.349"), "EUR"))
            assertEquals("$5.00", formatCurrency(BigDecimal("5"), "??"))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
