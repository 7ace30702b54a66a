/*
 * Wires a real CartOperation to in-memory entry lists, a docket factory that makes dockets from
 * the updated entries alone, and a sender that records each docket. It then feeds
 * ExistingEntryOperation one entry parsed from cart JSON.
 */
package app.cart2

import app.json.JsonSupport
import eu.pelravex.vas.amount.ParamEntity
import eu.pelravex.vas.impl.cart.Cart
import eu.pelravex.vas.order2.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** A cart item handed back to the cart operation is recorded as an update of its entry with quantity zero and sent at once. */
class ExistingEntryOperationTest {

    private val updated = mutableListOf<UpdatedEntry>()
    private val added = mutableListOf<String>()
    private val sent = mutableListOf<List<UpdatedEntry>>()

    /**
     * Update record built from the order item's id and limit and from the new quantity.
     */
    data class UpdatedEntry(val id: Long, val limit: Long?, val quantity: BigDecimal)

    private val lists = object : EntryListsProvider<String, UpdatedEntry> {
        override fun getAddedEntries() = added
        override fun getUpdatedEntries() = updated
        override fun addUpdatedEntry(entry: UpdatedEntry) { updated += entry }
    }

    private val dockets = object : DocketFactory<List<UpdatedEntry>, String, UpdatedEntry> {
        override fun createUpdatedEntry(itemOrderedBefore: OrderItem, newQuantity: BigDecimal) =
            UpdatedEntry(itemOrderedBefore.id, itemOrderedBefore.limit, newQuantity)
        override fun createAddedEntry(newItem: ParamEntity, quantity: BigDecimal) = "added ${newItem.id}"
        // Copies the updated list, so each recorded docket keeps the entries it had when it was
        // sent.
        override fun createDocket(addedEntries: List<String>, updatedEntries: List<UpdatedEntry>) = updatedEntries.toList()
    }

    @Test
    fun aCartItemBecomesAnUpdateOfItsEntryWithQuantityZero() {
        val cart = JsonSupport.getGson().fromJson("""{"entries":[{"productId":2,"entryId":9,"quantity":3}]}""", Cart::class.java)
        val operation = ExistingEntryOperation(CartOperation(lists, ImmediateOperationScheduler(), { sent += it }, dockets))

        operation.addExistingEntry(cart.entries[0])

        // Entry id 9 fills both id and limit, product id 2 and quantity 3 appear nowhere, and the
        // single docket holds the zero-quantity update.
        assertEquals(listOf(listOf(UpdatedEntry(9, 9, BigDecimal.ZERO))), sent)
        assertEquals(emptyList<String>(), added)
    }
}
