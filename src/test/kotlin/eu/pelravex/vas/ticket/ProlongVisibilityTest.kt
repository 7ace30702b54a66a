/*
 * Every ticket carries a true "Prolongable" property and a validFrom equal to now, so each one
 * would qualify alone. Only the number of tickets in the group changes between the two checks.
 */
package eu.pelravex.vas.ticket

import com.dorrebex.android.toolkit.model.SimpleGroupedItems
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.property.SimpleProperty
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** Ticket list: the prolong button shows for a group holding a single prolongable ticket only. */
class ProlongVisibilityTest {

    private val now = Calendar.getInstance()
    /**
     * validFrom is the sixth argument, set to the same now passed to matches.
     */
    private fun ticket(id: Long) = LocalItem(id, null, "Ticket", null, null, now, null, null, null, null,
        listOf(SimpleProperty("Prolongable", null, true)), false, 7L, false)

    @Test
    fun onlyASingleProlongableTicketShowsTheButton() {
        val visibility = ProlongVisibility()
        // One ticket gives true; two tickets give false.
        assertEquals(listOf(true, false), listOf(
            visibility.matches(SimpleGroupedItems(listOf(ticket(1)), "bus"), now),
            visibility.matches(SimpleGroupedItems(listOf(ticket(1), ticket(2)), "bus"), now)))
    }
}
