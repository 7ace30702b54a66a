package alerts24.sections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The alerts product list shows its sections in a fixed order (accounts, savings, credit cards,
 * others), leaves out the missing ones, and counts as empty only when every section is missing.
 */
class Alerts24ProductSectionsTest {

    private val accounts = Alerts24ProductSection(headerTextRes = 1, items = emptyList())
    private val others = Alerts24ProductSection(headerTextRes = 4, items = emptyList())

    @Test
    fun missingSectionsAreLeftOutAndTheOrderIsFixed() {
        val sections = Alerts24ProductSections(accounts = accounts, savings = null, creditCards = null, others = others)

        assertEquals(listOf(accounts, others), sections.asList())
        assertFalse(sections.isEmpty())
    }

    @Test
    fun onlyAllMissingSectionsAreEmpty() {
        assertTrue(Alerts24ProductSections(null, null, null, null).isEmpty())
        assertTrue(Alerts24ProductSections.getEmpty().asList().isEmpty())
    }
}
