/*
 * Shows a DateDialogFragment that has only a minimum and reads the DatePicker it builds. This
 * checks both the date the picker opens on and its lower bound.
 */
package eu.pelravex.vas.datetime

import android.app.DatePickerDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DateDialogFragmentTest {

    @Test
    fun `without a date the picker opens on the minimum, whose whole day stays selectable`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val minimum = GregorianCalendar(2030, Calendar.MARCH, 14, 15, 30)
        // The current date and the maximum are null, so the 15:30 minimum on 14 March 2030 becomes
        // the opening date.
        val fragment = DateDialogFragment.newInstance(null, minimum, null)

        fragment.show(activity.supportFragmentManager, "date")
        // Runs the show transaction now so the dialog exists before it is read.
        activity.supportFragmentManager.executePendingTransactions()

        val picker = (fragment.dialog as DatePickerDialog).datePicker
        assertEquals(listOf(2030, Calendar.MARCH, 14), listOf(picker.year, picker.month, picker.dayOfMonth))
        // minDate is midnight of the minimum's day. The 15:30 time is cut off, so 14 March stays
        // selectable as a whole day.
        assertEquals(GregorianCalendar(2030, Calendar.MARCH, 14).timeInMillis, picker.minDate)
    }
}
