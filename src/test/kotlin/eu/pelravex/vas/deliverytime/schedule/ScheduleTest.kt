/*
 * Tests Schedule's paging and slot selection using minimal day and slot fakes whose parcel writes
 * do nothing. One test loads ten days at three per page and checks the page count, each page's
 * contents and hasPageAfter. The other selects slots through a checkbox carrying the selection
 * button id and records every slot the selection listener receives.
 */
package eu.pelravex.vas.deliverytime.schedule

import android.os.Parcel
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.android.resource.WidgetIds
import app.collect.Factory
import common.LabelValue
import eu.pelravex.vas.schedule.HourRange
import eu.pelravex.vas.schedule.TimeSlot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import ui.calendar.BookingDay
import ui.calendar.TimeSlot as Slot

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    /**
     * Readiness is fixed when the slot is built, and every slot covers hours 9 to 11.
     */
    private class Hours(private val ready: Boolean) : Slot {
        override fun isReady() = ready
        override fun getPrice() = HourRange(9, 11)
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Returns its fixed slot list. The date is simply the current time, and no assertion reads it.
     */
    private class Day(private val slots: List<Hours>) : BookingDay<Hours> {
        override fun getSlots() = slots
        override fun getDate(): Calendar = Calendar.getInstance()
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every page is an empty Fragment, which is enough for the adapter to count pages.
     */
    private val noPages = Factory<Fragment, LabelValue<Int, Schedule<Hours>>> { Fragment() }

    @Test
    fun `ten days at three a page make four pages, the last holding only the tenth day`() {
        val days = List(10) { Day(listOf(Hours(true))) }
        val schedule = Schedule<Hours>(context, null)
        schedule.setDaysOnPage(3)

        schedule.setEntries(days, noPages)

        // Ten days at three per page make ceil(10 / 3) = 4 pages: days 0–2, 3–5, 6–8 and day 9
        // alone.
        assertEquals(4, schedule.adapter!!.count)
        assertEquals(days.subList(3, 6), schedule.getEntriesOfPage(1))
        assertEquals(listOf(days[9]), schedule.getEntriesOfPage(3))
        // Pages are indexed from 0, so page 2 has a later page and page 3, the last one, does not.
        assertTrue(schedule.hasPageAfter(2))
        assertFalse(schedule.hasPageAfter(3))
    }

    @Test
    fun `only a ready slot is selected, and the listener hears a button once`() {
        val schedule = Schedule<Hours>(context, null)
        val heard = mutableListOf<TimeSlot<Hours>>()
        schedule.setOnSelectionListener { heard += it }
        val button = CheckBox(context).apply { id = WidgetIds.selectionButton }
        val day = Day(listOf(Hours(false), Hours(true)))

        // Slot 0 is not ready, so nothing is selected and the button stays unchecked.
        schedule.selectEntry(button, TimeSlot(day, day.slots[0]))
        assertNull(schedule.selectedEntry)
        assertFalse(button.isChecked)

        val ready = TimeSlot(day, day.slots[1])
        schedule.selectEntry(button, ready)
        // Selecting the same ready slot a second time does not notify the listener again.
        schedule.selectEntry(button, ready)

        assertEquals(ready, schedule.selectedEntry)
        assertTrue(button.isChecked && button.isSelected)
        assertEquals(listOf(ready), heard)
    }
}
