package app.transfers

import app.flow.ProcessError
import currency.format.CurrencyFormatOptions
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class IbanCountryValidatorTest {

    private val config = Proxy.newProxyInstance(
        CurrencyFormatOptions::class.java.classLoader, arrayOf(CurrencyFormatOptions::class.java)
    ) { _, m, _ -> if (m.name == "getCountryCode") "PL" else null } as CurrencyFormatOptions

    private val validator = IbanCountryValidator(config)

    @Test
    fun foreignCountryCodeIsFlowErrorWhileOwnOrNumericPasses() {
        assertTrue(validator.getCountryIbanValidation("DE") is ProcessError.FlowError)
        assertNull(validator.getCountryIbanValidation("PL"))
        assertNull(validator.getCountryIbanValidation("12"))
    }
}
