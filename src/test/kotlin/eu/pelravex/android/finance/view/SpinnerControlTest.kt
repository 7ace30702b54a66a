package eu.pelravex.android.finance.view

import android.widget.ArrayAdapter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form's drop-down: with a hint it starts with nothing chosen until the user picks; without one the first item is chosen. */
@RunWith(RobolectricTestRunner::class)
class SpinnerControlTest {

    @Test
    fun aHintLeavesNothingChosenUntilAPick() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf("PLN", "EUR"))
        val plain = SpinnerControl(context).apply { setAdapter(adapter) }
        assertFalse(plain.hasNoSelection())

        val hinted = SpinnerControl(context).apply { setAdapter(adapter); enableHint() }
        assertTrue(hinted.hasNoSelection())
        hinted.setSelection(1)
        assertEquals("EUR", hinted.selectedItem)
        hinted.setSelection(-1)
        assertTrue(hinted.hasNoSelection())
    }
}
