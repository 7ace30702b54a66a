/*
 * Runs ParkingReminders over a PreferenceStore backed by MemoryStorage. It covers the fixed
 * reminder options, looking up an option's position, and saving and clearing a reminder per order
 * id.
 */
package eu.pelravex.vas.standalone.parking

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferenceStore
import storage.MemoryStorage

@RunWith(RobolectricTestRunner::class)
class ParkingRemindersTest {

    private val reminders = ParkingReminders(ApplicationProvider.getApplicationContext(), PreferenceStore(MemoryStorage()))

    @Test
    fun offersFourRemindersAndFindsTheirPositions() {
        // The options offer 0, 15, 30 and 60 minutes. Looking up 30 gives position 2, while 45,
        // which is not offered, falls back to 0.
        assertEquals(listOf(0, 15, 30, 60), reminders.options.map { it.number })
        assertEquals("1 hour before", reminders.options[3].name)
        assertEquals(2, reminders.getOptionPosition(30))
        assertEquals(0, reminders.getOptionPosition(45))
    }

    @Test
    fun storesReminderPerOrderAndAsLastOneUntilCleared() {
        // Saving 15 minutes for order 7 stores position 1 for that order.
        reminders.createReminderLoader().execute(ParkingReminders.ReminderRequest(15, 7L))

        assertEquals(1, reminders.loadReminderPosition(7L).orElse(null))
        // After the save, asking for 60 gives 1, the saved reminder's position, instead of 60's
        // own position 3.
        assertEquals(1, reminders.getOptionPosition(60))
        reminders.createReminderClearer().execute(7L)
        assertFalse(reminders.loadReminder(7L).isPresent)
    }
}
