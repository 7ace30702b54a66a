package app.schedule

import android.os.Parcel
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The events schedule filter as the event screens keep it across a parcel: the chosen categories (under "type") and
 * the start date come back in the order they were written; an untouched filter comes back empty, and its map form
 * then holds no categories.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleFilterTest {

    private fun ScheduleFilter.parcelled(): ScheduleFilter {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return ScheduleFilter.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun categoriesAndStartDateSurviveAParcel() {
        val start = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = 1_700_000_000_000L }
        val filter = ScheduleFilter().apply {
            setCategories(listOf("concerts", "theatre"))
            setStartDate(start)
        }
        val back = filter.parcelled()
        assertEquals(listOf("concerts", "theatre"), back.getCategories())
        assertEquals(start.timeInMillis, back.getStartDate()!!.timeInMillis)
        assertEquals(mapOf("type" to listOf("concerts", "theatre")), back.toMap()["related_categories"])
    }

    @Test
    fun anUntouchedFilterComesBackEmpty() {
        val back = ScheduleFilter().parcelled()
        assertEquals(emptyList<String>(), back.getCategories())
        assertNull(back.getStartDate())
        assertNull(back.toMap()["related_categories"])
    }
}
