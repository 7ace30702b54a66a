package eu.pelravex.mobilebanking.common.maskpassword

import android.text.Selection
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The masked password field of the legacy login's second step and of the cheque PIN (both windows parked; they call
 * setValues with the cells the server asks for): typed characters fill only the asked cells, the field reports the
 * cell the next character goes to counting the cells that are skipped, and input past the maximum length, a paste
 * too, is cut to its first characters with the cursor kept at the end.
 */
@RunWith(RobolectricTestRunner::class)
class MaskFieldTest {

    private fun field(enabled: BooleanArray, maxLength: Int) =
        MaskField(ApplicationProvider.getApplicationContext(), null).apply { setValues(enabled, maxLength, enabled.size) }

    @Test
    fun typingFillsOnlyTheAskedCellsAndStopsAtTheMaximum() {
        val password = field(booleanArrayOf(false, true, false, true, true), 3)
        assertEquals(0, password.length)

        password.text.append("a")
        assertEquals(3, password.length)
        password.text.append("b")
        assertEquals(4, password.length)
        password.text.append("c")
        assertEquals(5, password.length)

        password.text.append("d")
        assertEquals("abc", password.text.toString())
        assertEquals(3, Selection.getSelectionEnd(password.text))
        assertEquals(5, password.length)
    }

    @Test
    fun aPastedValueIsCutToTheMaximumAndAFieldNotYetSetUpTakesNothing() {
        val pin = field(BooleanArray(4) { true }, 4)
        pin.setText("123456")
        assertEquals("1234", pin.text.toString())
        assertEquals(4, Selection.getSelectionEnd(pin.text))

        val notSetUp = MaskField(ApplicationProvider.getApplicationContext(), null)
        notSetUp.setText("12")
        assertEquals("", notSetUp.text.toString())
    }
}
