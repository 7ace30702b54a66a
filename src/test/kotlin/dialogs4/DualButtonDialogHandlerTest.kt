/*
 * Checks DualButtonDialogHandler.ofBundle routing: a positive click sends the event's bundle
 * through the result converter to the result action, while a cancel or a negative click goes
 * through the error converter to the error action.
 */
package dialogs4

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.collect.Converter
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.EventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DualButtonDialogHandlerTest {

    private val results = mutableListOf<String>()
    private val errors = mutableListOf<String>()
    /**
     * Order: result action, error action, result converter, error converter; the converters read
     * different keys, so each assertion also shows which converter ran.
     */
    private val handler = DualButtonDialogHandler.ofBundle(
        ValueAction<String> { results.add(it) },
        ValueAction<String> { errors.add(it) },
        Converter<Bundle, String> { it.getString("answer") },
        Converter<Bundle, String> { it.getString("reason") },
    )

    private fun bundle(key: String, value: String) = Bundle().apply { putString(key, value) }

    @Test
    fun positiveClickMapsTheEventDataToTheResult() {
        handler.onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE, bundle("answer", "retry")), DialogFragment())

        assertEquals(listOf("retry"), results)
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun cancelAndNegativeButtonGoToTheErrorSide() {
        handler.onDialogEvent(DialogEvent(EventType.CANCELLED, bundle("reason", "back")), DialogFragment())
        handler.onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_NEGATIVE, bundle("reason", "no")), DialogFragment())

        assertEquals(emptyList<String>(), results)
        // Errors arrive in event order, back before no.
        assertEquals(listOf("back", "no"), errors)
    }
}
