/*
 * Checks the provider's helper methods with a loader that echoes what it received. The output
 * shows the id, the quantity for plurals, and each placeholder=text pair, which reveals exactly
 * what the provider passed down.
 */
package gp.decorator

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.strings.StringReplacement
import com.calnono.one.strings.StringReplacement.Placeholder
import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceTextProviderTest {

    /**
     * The last argument is the replacements array. Plural calls print id/quantity, and other calls
     * print only the id.
     */
    private val loader = fake<LocalizedStrings> { n, args ->
        val replacements = (args.last() as Array<*>).joinToString { r -> (r as StringReplacement).let { "${it.placeholderText}=${it.text}" } }
        if (n == "formatPluralString") "${args[0]}/${args[1]}: $replacements" else "${args[0]}: $replacements"
    }

    private val provider = object : ResourceTextProvider {
        override fun getStringLoader() = loader
    }

    @Test
    fun pluralTextUsesQuantityAndFillsValuesAsText() {
        // String id 7 with quantity 3. The number 3 and the name both arrive as text.
        assertEquals("7/3: {{NUMBER}}=3, {{NAME}}=Ann", provider.getPluralStyledText(7, 3, Placeholder.NUMBER to 3, Placeholder.NAME to "Ann").text)
        // The Double 1.5 is passed on as the text "1.5".
        assertEquals("5: {{VALUE}}=1.5", provider.getStringWithReplacements(5, Placeholder.VALUE to 1.5))
    }
}
