package eu.pelravex.vas.ticket

import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.property.SimpleProperty
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** A ticket can be prolonged when it is marked prolongable and no more than a minute has passed since it became valid. */
class ProlongationUtilsTest {

    private fun ticket(prolongable: Boolean, validFrom: Calendar?) = LocalItem(1L, null, "Ticket", null, null, validFrom, null, null, null, null,
        listOf(SimpleProperty("Prolongable", null, prolongable)), false, 7L, false)

    @Test
    fun onlyAProlongableTicketWithinItsFirstMinute() {
        val now = Calendar.getInstance()
        fun ago(seconds: Int) = (now.clone() as Calendar).apply { add(Calendar.SECOND, -seconds) }
        assertEquals(listOf(true, false, false, true), listOf(
            isProlongable(ticket(true, ago(30)), now), isProlongable(ticket(true, ago(120)), now),
            isProlongable(ticket(false, ago(30)), now), isProlongable(ticket(true, null), now)))
    }
}
