/*
 * Checks the combined date-and-time field by driving its inner day and time fields through their
 * picker callbacks. It expects no value and no report after the day alone. After the time is
 * added, it expects one value joining the two parts, and the listener must have received exactly
 * that value once.
 */
package eu.pelravex.android.finance.view

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** The form's date-and-time field: a value exists only once both parts are picked, and it joins the picked day with the picked time. */
@RunWith(RobolectricTestRunner::class)
class EditDateTimeTest {

    /**
     * Walks the view tree depth-first, the view itself first, so the test can reach the inner
     * fields without knowing how EditDateTime lays them out.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /**
     * Takes the first match in that walk; first() throws NoSuchElementException when no view of
     * the type exists.
     */
    private inline fun <reified T : View> View.find(): T = all().filterIsInstance<T>().first()

    @Test
    fun theValueJoinsThePickedDayAndTimeOnceBothArePicked() {
        val field = EditDateTime(ApplicationProvider.getApplicationContext())
        val reported = mutableListOf<Date>()
        // Collects every reported date so the final check can count reports, not only read the
        // last one.
        field.setOnChangeDateListener { reported += it }
        val day = field.find<EditDate>()
        // Months count from 0, so 5 is June; onDateSet only records the pick, and onDismiss
        // applies it as the closing dialog would.
        day.onDateSet(null, 2024, 5, 1)
        day.onDismiss(null)
        // With only the day set there is no combined value, and nothing is reported yet either.
        assertNull(field.value)

        val time = field.find<EditTime>()
        time.onTimeSet(null, 13, 30)
        time.onDismiss(null)
        assertEquals("2024-06-01 13:30", SimpleDateFormat("yyyy-MM-dd HH:mm").format(field.value))
        // A single entry equal to the value shows that the day-only step reported nothing.
        assertEquals(listOf(field.value), reported)
    }
}
