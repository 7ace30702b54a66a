/*
 * Checks that the validator compares an IBAN's country code with the configured country "PL". A
 * different code gives a flow error, while the same code or digits give null.
 */
package app.transfers

import app.flow.ProcessError
import com.calnono.flame.testing.fake
import currency.format.CurrencyFormatOptions
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class IbanCountryValidatorTest {

    /**
     * The fake answers only getCountryCode, with "PL", and returns null for any other call.
     */
    private val config = fake<CurrencyFormatOptions> { n, _ -> if (n == "getCountryCode") "PL" else null }

    private val validator = IbanCountryValidator(config)

    @Test
    fun foreignCountryCodeIsFlowErrorWhileOwnOrNumericPasses() {
        assertTrue(validator.getCountryIbanValidation("DE") is ProcessError.FlowError)
        assertNull(validator.getCountryIbanValidation("PL"))
        assertNull(validator.getCountryIbanValidation("12"))
    }
}
