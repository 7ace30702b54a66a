package com.calnono.one.presentation.view.input.iban

import android.app.Activity
import android.view.ContextThemeWrapper
import android.widget.EditText
import app.activity.result.Ids
import com.calnono.one.pl.app.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The transfer destination's IBAN field (LisboaIbanEditText, on screen): typed characters are cleaned (only letters
 * and digits kept, upper case), the first four are set apart by a space, and the field holds the selected country's
 * account length plus that space; the account is read back without spaces. When the field loses focus, an account
 * whose first two letters are not the selected country shows the country error, a matching one hides it.
 */
@RunWith(RobolectricTestRunner::class)
class LisboaIbanEditTextTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val field = LisboaIbanEditText(
        ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light),
        Robolectric.buildAttributeSet().build()
    ).also { activity.setContentView(it) }
    private val input = field.findViewById<EditText>(Ids.ibanEditText)
    private val layout = field.findViewById<TextInputLayout>(Ids.inputLayout)

    private fun type(keys: String) = keys.forEach { input.append(it.toString()) }

    @Test
    fun aTypedAccountIsCleanedGroupedAndLimitedToTheCountrysLength() {
        type("es91-2100 0418\n4502 0005 1332 99")

        assertEquals("ES91 21000418450200051332", input.text.toString())
        assertEquals("ES9121000418450200051332", field.iban)
    }

    @Test
    fun leavingTheFieldChecksTheCountry() {
        field.countryCode = "PL"
        type("ES9121000418450200051332")
        input.requestFocus()
        input.clearFocus()

        assertTrue(layout.isErrorEnabled)
        assertEquals(activity.getString(R.string.validation_iban_country_does_not_match), field.errorMessage.toString())

        field.countryCode = "ES"
        input.requestFocus()
        input.clearFocus()
        assertFalse(layout.isErrorEnabled)
    }
}
