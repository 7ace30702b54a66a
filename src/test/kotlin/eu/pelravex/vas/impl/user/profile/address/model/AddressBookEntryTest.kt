package eu.pelravex.vas.impl.user.profile.address.model

import android.os.Parcel
import eu.pelravex.vas.impl.address.AddressDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An address-book entry kept across a parcel (as a screen hands it on) comes back equal, with its address, label and
 * flags, and an entry not yet saved keeps its missing id.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookEntryTest {

    private fun throughParcel(entry: AddressBookEntry): AddressBookEntry {
        val parcel = Parcel.obtain()
        try {
            entry.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return AddressBookEntry.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    private val address = AddressDetails("Ann", "Lee", "Co", "Main", "1", "2", "Town", "00-001", 48L, "Country", null, "555")

    @Test
    fun anEntryIsKeptAcrossAParcel() {
        val saved = AddressBookEntry(address, 7L, "Home", true, false)
        val back = throughParcel(saved)
        assertEquals(saved, back)
        assertEquals("Home", back.displayLabel)
        assertEquals("Town", back.city)

        val unsaved = throughParcel(AddressBookEntry(address, null, "Work", false, true))
        assertNull(unsaved.id)
        assertEquals(true, unsaved.isEditable)
    }
}
