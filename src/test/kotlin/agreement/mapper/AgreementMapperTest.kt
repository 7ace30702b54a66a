/*
 * Checks that the agreement mapper copies an agreement into its view item and builds the spoken
 * description from the agreement text. A mandatory agreement gets the localized suffix appended,
 * while the displayed text stays unchanged. An optional agreement is spoken as its text alone.
 */
package agreement.mapper

import agreements.model.ValsarexAgreementViewItem
import app.agreement.ValsarexAgreement
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test

class AgreementMapperTest {

    /**
     * The fake answers only getString with ResourceIds2.De0, returning "(mandatory)", and null for
     * every other call. So the suffix expected in the first test can only come from that resource.
     */
    private val strings = fake<LocalizedStrings> { name, args ->
        if (name == "getString" && args[0] == ResourceIds2.De0) "(mandatory)" else null
    }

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
        // The agreement here is built without its fifth argument, and the mapped item reports it
        // as unchecked.
        assertEquals(false, item.isChecked)
    }
}
