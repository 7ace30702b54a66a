/*
 * Checks how the generic input shows an error. showError with a message makes the label visible
 * with that text. Typing into the inner EditText hides the label again. The message stays stored,
 * so a later showError without a message brings it back.
 */
package com.calnono.one.presentation.view.input.generic

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericEditTextTest {

    @Test
    fun anErrorShowsItsMessageUntilTheUserTypes() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        activity.setTheme(R.style.Theme_MaterialComponents_Light)
        val field = GenericEditText(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(field) })
        val label = field.findViewById<TextView>(R.id.generic_label_text)

        field.showError(true, "Wrong IBAN")
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("Wrong IBAN", label.text.toString())

        // Setting text on the inner input acts as typing, and that alone hides the label.
        field.findViewById<EditText>(R.id.generic_input).setText("ES91")
        assertEquals(View.GONE, label.visibility)
        // The message is kept, so a later showError() without one shows it again.
        field.showError()
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("Wrong IBAN", field.errorMessage.toString())
    }
}
