package eu.pelravex.vas.impl.order.model

import android.os.Parcel
import eu.pelravex.vas.impl.address.AddressDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressSuggestionsTest {

    @Test
    fun `suggestions carried through a parcel come back equal to the ones sent`() {
        val source = Parcel.obtain()
        AddressDetails("Jan", "Nowak", null, "Main Street", "1", null, "Town", "00-001", 616L, "Poland", null, null)
            .writeToParcel(source, 0)
        source.writeString("Home")
        source.writeString("Main Street 1, Town")
        source.writeValue(7L)
        source.setDataPosition(0)
        val suggestion = AddressSuggestions.AddressSuggestion.CREATOR.createFromParcel(source)
        val suggestions = Parcel.obtain().run {
            writeTypedList(listOf(suggestion))
            setDataPosition(0)
            AddressSuggestions(this)
        }

        val parcel = Parcel.obtain()
        suggestions.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = AddressSuggestions.CREATOR.createFromParcel(parcel)

        assertTrue(back.hasAddresses())
        assertEquals(listOf(suggestion), back.addresses)
        assertEquals(suggestion.hashCode(), back.addresses[0].hashCode())
        assertFalse(AddressSuggestions().hasAddresses())
    }
}
