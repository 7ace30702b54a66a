/*
 * Exercises PasswordView through its editable text. Appends and deletes there must be mirrored
 * into value, while the text shows one bullet per character. Turning off isSecure must switch the
 * displayed transformation to the plain characters. Value must also carry over through a save and
 * restore of instance state.
 */
package eu.pelravex.android.finance.view

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A password field keeps what is typed in its secure value; its own text holds only mask characters. */
@RunWith(RobolectricTestRunner::class)
class PasswordViewTest {

    /**
     * Builds a fresh, empty view on an AppCompat-themed wrapper of the application context; each
     * test and each side of the restore gets its own instance.
     */
    private fun field() = PasswordView(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), androidx.appcompat.R.style.Theme_AppCompat))

    @Test
    fun typedTextGoesIntoTheSecureValue() {
        val view = field()
        // Two appends check that later input goes after what value already holds: 12 then 34 gives
        // 1234.
        view.text!!.append("12")
        view.text!!.append("34")
        assertEquals("1234", view.value.toString())
        assertEquals("\u2022\u2022\u2022\u2022", view.text.toString())

        // Deleting the range 3 to 4 removes the fourth character: 1234 becomes 123 in value.
        view.text!!.delete(3, 4)
        assertEquals("123", view.value.toString())

        // setText(null) clears value to length zero.
        view.setText(null)
        assertEquals(0, view.value.length)
    }

    @Test
    fun shownOnlyWhenNotSecure() {
        val view = field()
        view.text!!.append("ab")
        // The transformation yields bullets while the field is secure.
        assertEquals("\u2022\u2022", view.transformationMethod.getTransformation(view.text, view).toString())

        // Switching isSecure off changes only what the transformation shows; value keeps ab.
        view.isSecure = false
        assertEquals("ab", view.transformationMethod.getTransformation(view.text, view).toString())
        assertEquals("ab", view.value.toString())
    }

    @Test
    fun valueSurvivesStateRestore() {
        val view = field()
        view.text!!.append("9876")
        val state = view.onSaveInstanceState()

        // The state goes into a second, new view, so the restored value can only come from the
        // saved state.
        val restored = field()
        restored.onRestoreInstanceState(state)
        assertEquals("9876", restored.value.toString())
    }
}
