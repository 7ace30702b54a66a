package eu.pelravex.android.finance.view

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.GregorianCalendar

/** The form's date field: a picked date is applied when the picker closes; a date past the maximum blanks the field and keeps the last good date. */
@RunWith(RobolectricTestRunner::class)
class EditDateTest {

    @Test
    fun aPickedDateIsShownAndOneBeyondTheMaximumIsRefused() {
        val field = EditDate(ApplicationProvider.getApplicationContext())
        field.setDateFormat("yyyy-MM-dd")
        field.setMaxDate(GregorianCalendar(2024, 11, 31).time)
        field.onDateSet(null, 2024, 5, 1)
        field.onDismiss(null)
        assertEquals("2024-06-01", field.text.toString())
        field.onDateSet(null, 2025, 0, 1)
        field.onDismiss(null)
        assertEquals("", field.text.toString())
        assertEquals(GregorianCalendar(2024, 5, 1).time, field.date)
    }
}
