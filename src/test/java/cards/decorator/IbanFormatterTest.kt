/*
 * Runs the IbanFormatter implementation with a LocalizedStrings fake whose handler returns null
 * for every call.
 */
package cards.decorator

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card IBAN text: Spanish grouping, other countries as received, nothing for a missing model. */
class IbanFormatterTest {
    private val formatter = IbanFormatter.IbanFormatterImpl(
        fake<LocalizedStrings> { _, _ -> null }
    )

    @Test
    fun groupsSpanishIbanAndKeepsOthersAsReceived() {
        // The 24-character Spanish IBAN is cut into groups of 4, 4, 4, 2 and 10 characters, while
        // the Polish one keeps its spaces as given.
        assertEquals("ES91 2100 0418 45 0200051332", formatter.formatIban(IbanModel.createFromString("ES9121000418450200051332")))
        assertEquals("PL61 1090 1014", formatter.formatIban(IbanModel.createFromString("PL61 1090 1014")))
    }

    @Test
    fun missingModelGivesEmptyText() {
        assertEquals("", formatter.formatIban(null))
    }
}
