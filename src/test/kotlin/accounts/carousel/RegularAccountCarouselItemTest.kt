/*
 * Builds regular carousel items that differ in single fields and checks which of those fields
 * count for equality.
 */
package accounts.carousel

import com.calnono.one.domain.model.accounts.IbanModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RegularAccountCarouselItemTest {

    /**
     * Country PL and check digits 12 are fixed, so items can differ in their iban only through the
     * bban.
     */
    private fun item(id: String, bban: String?, alias: String = "Main", selected: Boolean = false) =
        RegularAccountCarouselItem(
            id = id, availableBalance = null, alias = alias, iban = IbanModel("PL", "12", bban),
            realBalance = null, overdraftBalance = null, ownershipType = null, showOverdraft = false,
            isSelected = selected
        )

    @Test
    fun `items are equal by id and joined iban only`() {
        // Alias and selection differ, yet the items are equal, so equality ignores both.
        assertEquals(item("1", "1020"), item("1", "1020", alias = "Other", selected = true))
        assertNotEquals(item("1", "1020"), item("1", "1021"))
        assertNotEquals(item("1", "1020"), item("2", "1020"))
    }

    @Test
    fun `a missing bban counts as empty`() {
        // A null bban and an empty one give equal items, because the joined iban comes out the
        // same.
        assertEquals(item("1", null), item("1", ""))
    }
}
