/*
 * Builds the PIN input with an empty attribute set, enters five digits and moves the cursor to 1;
 * the view is expected to keep only 1234 and leave the selection end at 4.
 */
package com.calnono.one.pl.ui.view.input

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomPinInputViewTest {

    @Test
    fun `the PIN takes four digits and keeps the cursor at the end`() {
        val view = CustomPinInputView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())

        view.setText("12345")
        view.setSelection(1)

        assertEquals("1234" to 4, view.text.toString() to view.selectionEnd)
    }
}
