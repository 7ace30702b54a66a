package inputvalidation

import com.calnono.flame.components.view.v2.input.textinput.TextInputMessage
import inputhandler.InputWarning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The allowed-characters rule of free-text fields: characters the pattern does not allow are dropped, and the first
 * one found raises the warning with the cleaned text; text of allowed characters only gives no warning.
 */
class RegexWarningInputHandlerTest {
    private val handler = RegexWarningInputHandler(Regex("[A-Za-z0-9 ]"), "letters and digits only")

    @Test
    fun disallowedCharactersAreDroppedWithAWarning() {
        assertEquals("Rent 05", handler.filter("", "Rent #05!"))
        assertEquals(
            InputWarning(TextInputMessage.Regex("letters and digits only"), "Rent 05"),
            handler.warn("Rent", "Rent #05!"),
        )
    }

    @Test
    fun allowedTextGivesNoWarning() {
        assertNull(handler.warn("", "Rent 05"))
        assertNull(handler.warn("", ""))
    }
}
