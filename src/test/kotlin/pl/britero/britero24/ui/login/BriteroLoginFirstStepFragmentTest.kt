/*
 * Two Robolectric tests show the first login step. One types identifiers and presses next, then
 * checks the activity result and the login stored in SessionData. The other presets SessionData's
 * login before the window opens and checks the field.
 */
package pl.britero.britero24.ui.login

import android.widget.Button
import android.widget.EditText
import eu.pelravex.mobilebanking.britero.system.model.SessionData
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R

/** The first login step: "next" waits for an 8-digit identifier and answers with it; a repeat login shows the session's. */
@RunWith(RobolectricTestRunner::class)
class BriteroLoginFirstStepFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun nextAnswersWithTheTypedIdentifier() {
        // With true the field is editable; the other test passes false and gets the session's
        // login, locked.
        val window = BriteroLoginFirstStepFragment.newInstance(true)
        val activity = windows.show(window)
        val input = window.requireView().findViewById<EditText>(R.id.login_user_id_input)
        val next = window.requireView().findViewById<Button>(R.id.login_next_step_button)

        // Seven digits keep next disabled and eight enable it, so the button follows the text as
        // it changes.
        input.setText("1234567")
        assertFalse(next.isEnabled)
        input.setText("12345678")
        assertTrue(next.isEnabled)
        next.performClick()

        // Next answers with RESULT_CODE and puts the identifier under NIK_EXTRA_KEY; it also
        // writes it to the session's userLogin.
        assertEquals(BriteroLoginFirstStepFragment.RESULT_CODE, shadowOf(activity).resultCode)
        assertEquals("12345678", shadowOf(activity).resultIntent.getStringExtra(BriteroLoginFirstStepFragment.NIK_EXTRA_KEY))
        assertEquals("12345678", SessionData.getInstance().userLogin)
    }

    @Test
    fun repeatLoginShowsTheSessionIdentifierLocked() {
        // The session login is set before the window is shown, so it is there when the field is
        // filled.
        SessionData.getInstance().userLogin = "87654321"
        val window = BriteroLoginFirstStepFragment.newInstance(false)
        windows.show(window)

        val input = window.requireView().findViewById<EditText>(R.id.login_user_id_input)
        assertEquals("87654321", input.text.toString())
        assertFalse(input.isEnabled)
    }
}
