package agreement.mapper

import agreements.model.ValsarexAgreementViewItem
import app.agreement.ValsarexAgreement
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class AgreementMapperTest {

    private val strings = Proxy.newProxyInstance(
        LocalizedStrings::class.java.classLoader, arrayOf(LocalizedStrings::class.java)
    ) { _, method, args ->
        if (method.name == "getString" && args[0] == ResourceIds2.De0) "(mandatory)" else null
    } as LocalizedStrings

    private val mapper = AgreementMapperProvider.createMapper(strings)

    @Test
    fun mandatoryAgreementIsSpokenWithItsSuffixWhileItsTextStaysRaw() {
        val item = mapper.map(ValsarexAgreement(7L, "pl", "Terms", "I accept the terms", true, mandatory = true))

        assertEquals(
            ValsarexAgreementViewItem(7L, "pl", "Terms", "I accept the terms", true, true, "I accept the terms (mandatory)"),
            item
        )
    }

    @Test
    fun optionalAgreementIsSpokenAsItsText() {
        val item = mapper.map(ValsarexAgreement(8L, "pl", "Offers", "Send me offers", mandatory = false))

        assertEquals("Send me offers", item.voiceoverContentDescription)
        assertEquals(false, item.isChecked)
    }
}
