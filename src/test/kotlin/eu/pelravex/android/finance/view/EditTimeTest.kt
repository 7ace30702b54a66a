/*
 * Drives the time field through its picker callbacks with a minimum of 08:00. A pick of 07:30 must
 * go to the MinMaxTimeListener with the field's name and leave the field blank. A pick of 09:15
 * must become the field's value.
 */
package eu.pelravex.android.finance.view

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MinMaxTimeListener
import java.util.Date
import java.util.GregorianCalendar

/** The form's time field: a time picked before the minimum blanks the field and is reported with the field's name; a later one becomes the value. */
@RunWith(RobolectricTestRunner::class)
class EditTimeTest {

    @Test
    fun aTimeBeforeTheMinimumIsReportedAndALaterOneKept() {
        val refused = mutableListOf<Any>()
        val field = EditTime(ApplicationProvider.getApplicationContext())
        field.setName("departure")
        // The minimum carries a 2024 day, but the assertions below expect picked times on
        // GregorianCalendar(0, 0, 0, ...), so that day is not carried into them.
        field.setMinTime(GregorianCalendar(2024, 0, 1, 8, 0).time)
        field.minMaxTimeListener = object : MinMaxTimeListener {
            override fun onTimeBeforeMin(picked: Date, min: Date, fieldName: String) { refused.addAll(listOf(picked, fieldName)) }
            // Records a marker so that a wrong after-maximum report would show up in the refused
            // list.
            override fun onTimeAfterMax(picked: Date, max: Date, fieldName: String) { refused.add("after") }
        }
        field.onTimeSet(null, 7, 30)
        field.onDismiss(null)
        // 07:30 is before 08:00: the list holds just the picked time and the name given to
        // setName, with no after-maximum marker.
        assertEquals(listOf(GregorianCalendar(0, 0, 0, 7, 30).time, "departure"), refused)
        assertEquals("", field.text.toString())
        field.onTimeSet(null, 9, 15)
        field.onDismiss(null)
        // 09:15 passes the minimum and is taken as the value, on the same zero date.
        assertEquals(GregorianCalendar(0, 0, 0, 9, 15).time, field.value)
    }
}
