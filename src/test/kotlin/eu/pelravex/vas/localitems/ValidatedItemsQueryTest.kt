/*
 * Stores tagged LocalItems, some with a Validated property and some without, in a
 * LocalItemsStorage. It then runs ValidatedItemsQuery for a tag and a flag value and checks which
 * ids come back.
 */
package eu.pelravex.vas.localitems

import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.property.SimpleProperty
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatedItemsQueryTest {

    /**
     * A null validated leaves the property list empty. Otherwise one SimpleProperty named
     * Validated holds the flag. The id is also passed again as the later Long argument.
     */
    private fun item(id: Long, tags: String, validated: Boolean?) = LocalItem(id, null, "item$id", tags, null, null, null, null, null, null,
        if (validated == null) listOf() else listOf<SimpleProperty<*>>(SimpleProperty("Validated", "Validated", validated)), false, id, false)

    @Test
    fun keepsTaggedItemsWithTheAskedFlag_missingFlagCountsAsFalse() {
        val storage = LocalItemsStorage(ApplicationProvider.getApplicationContext())
        // Item 4 has the flag set but a different tag.
        listOf(item(1, "tickets", true), item(2, "tickets", false), item(3, "tickets", null), item(4, "parking", true)).forEach(storage::add)

        assertEquals(listOf(1L), ValidatedItemsQuery("tickets", true).perform(storage)!!.map { it.id })
        // Item 3 has no Validated property yet is returned for false. The order is not guaranteed,
        // so the ids are sorted before comparing.
        assertEquals(listOf(2L, 3L), ValidatedItemsQuery("tickets", false).perform(storage)!!.map { it.id }.sorted())
        // A null flag matches nothing and gives an empty list, not null.
        assertEquals(listOf<Long>(), ValidatedItemsQuery("tickets", null).perform(storage))
    }
}
