/*
 * Builds the cart line chain around either a scheduler that sends at once or one that holds the
 * send until the test runs it; each sent docket is collected for the assertions.
 */
package eu.pelravex.vas.cart

import app.cart2.CallbackEntryOperation
import app.cart2.CartOperation
import app.cart2.EntryAddOperation
import app.cart2.ImmediateOperationScheduler
import app.cart2.OperationScheduler
import com.calnono.flame.testing.fake
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import eu.pelravex.vas.entries.EntriesStore
import eu.pelravex.vas.order2.OrderItem
import eu.pelravex.vas.purchase.ProductPurchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Cart quantity changes, joined as the cart screen joins them (CartOperation + EntryAddOperation behind a
 * CallbackEntryOperation): a line with a cart entry is sent as an update of it; a new product changed twice
 * before the docket goes out is sent once, with the last quantity.
 */
@RunWith(RobolectricTestRunner::class)
class CartOperationTest {

    private val dockets = mutableListOf<CartUpdateData>()

    /**
     * Order line stub that answers getters by method name; any other getter raises an error naming
     * it. getLimit carries the cart entry id, null for a product not yet in the cart.
     */
    private fun line(id: Long, cartEntry: Long?) = fake<OrderItem> { name, _ ->
        when (name) {
            "getId" -> id
            "getLimit" -> cartEntry
            "getLinkedId" -> null
            "getParameters" -> emptyMap<String, Any>()
            else -> error(name)
        }
    }

    private fun cartLines(scheduler: OperationScheduler): CallbackEntryOperation<ProductPurchase> {
        val appender = CartOperation(EntriesStore<ProductPurchase, CartUpdateData.CartEntryData>(), scheduler,
            ValueAction<CartUpdateData> { dockets += it }, CartItemConverter.INSTANCE)
        // One appender backs both the entry operation and the add operation wrapped around it.
        return CallbackEntryOperation(appender, EntryAddOperation(appender))
    }

    @Test
    fun aLineWithACartEntryIsSentAsAnUpdateOfThatEntry() {
        // The immediate scheduler has sent the docket by the time addEntry returns, so single()
        // finds exactly one.
        cartLines(ImmediateOperationScheduler()).addEntry(line(12, 7), BigDecimal("2"))
        val docket = dockets.single()
        assertEquals(listOf(7L to BigDecimal("2")), docket.entriesToUpdate.map { it.entryId to it.quantity })
        assertEquals(emptyList<ProductPurchase>(), docket.productsToAdd)
    }

    @Test
    fun aNewProductChangedTwiceBeforeSendingGoesOnceWithTheLastQuantity() {
        var pending: VoidAction? = null
        // Keeps only the last scheduled action and ignores unschedule, so the two calls leave a
        // single send to run.
        val later = object : OperationScheduler {
            override fun schedule(operation: VoidAction, key: String) { pending = operation }
            override fun unschedule(operation: VoidAction, key: String) {}
        }
        val lines = cartLines(later)
        lines.addEntry(line(12, null), BigDecimal("1"))
        lines.addEntry(line(12, null), BigDecimal("3"))
        pending!!.execute()
        // The added product's timestamp carries the line id 12, and quantity 3 comes from the
        // second call.
        assertEquals(listOf(12L to BigDecimal("3")), dockets.single().productsToAdd.map { it.timestamp to it.quantity })
    }
}
