/*
 * Checks the amount input that wraps an inner EditText. A number set in code is written with
 * grouping and decimal marks, and text put into the inner field is cut to the allowed decimals. In
 * both cases the value is read back as a BigDecimal. amountField returns the view paired with its
 * inner EditText.
 */
package com.calnono.one.presentation.view.input.numeric

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AmountEditTextTest {

    private fun amountField(): Pair<AmountEditText, EditText> {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        activity.setTheme(R.style.Theme_MaterialComponents_Light)
        val field = AmountEditText(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(field) })
        return field to field.findViewById(R.id.amount_edit_text)
    }

    @Test
    fun aNumberIsShownWithTheConfiguredSeparatorsAndReadBack() {
        val (field, input) = amountField()

        field.setNumber(BigDecimal("1234567.5"))

        // The default configuration groups with '.' and writes decimals after ','.
        assertEquals("1.234.567,5", input.text.toString())
        // compareTo is used instead of equals, so a difference in scale, such as 1234567.5 against
        // 1234567.50, does not fail the check.
        assertEquals(0, BigDecimal("1234567.5").compareTo(field.getNumber()))
    }

    @Test
    fun typedDecimalsBeyondTheLimitAreDropped() {
        val (field, input) = amountField()

        // Three decimals go in and the third, 5, is dropped, so two decimals is the limit under
        // the default configuration.
        input.setText("12,345")

        assertEquals("12,34", input.text.toString())
        assertEquals(0, BigDecimal("12.34").compareTo(field.getNumber()))
    }
}
