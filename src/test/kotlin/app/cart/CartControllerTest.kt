/*
 * Checks the cart analytics actions that the controller builds on a service client. bindTo sends
 * an AddToCart hit with one product filled in with the shop's code and name. removeFrom sends a
 * RemoveFromCart hit carrying every product its mapper returns. The fake client replays the flow
 * by recording the request name and running all consumers the controller passed against one fresh
 * hit per propagated value.
 */
package app.cart

import com.calnono.flame.testing.fake
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.analytics.Event
import eu.pelravex.vas.analytics.EventHit
import eu.pelravex.vas.analytics.Product
import eu.pelravex.vas.analytics.ProductAction
import eu.pelravex.vas.analytics.ProductActionType
import eu.pelravex.vas.analytics.SimpleProduct
import eu.pelravex.vas.analytics.SimpleProductAction
import eu.pelravex.vas.context.AppContext
import eu.pelravex.vas.context.ContextProvider2
import eu.pelravex.vas.functional.PairConsumer
import org.junit.Assert.assertEquals
import org.junit.Test

class CartControllerTest {

    /**
     * A hit that keeps whatever the consumers write, so the test can read it back.
     */
    private class Hit : EventHit(Event("cart", "change")) {
        val products = mutableListOf<Product>()
        var action: ProductAction? = null
        var ranCallerStep = false
        override fun addProduct(product: Product) { products += product }
        override fun setProductAction(productAction: ProductAction) { action = productAction }
    }

    /** The service client's requests as sent: the request name and the hit its consumers filled. */
    private val sent = mutableListOf<Pair<String, Hit>>()
    /**
     * Any call other than createAction fails the check; args[1] holds the consumers the controller
     * attached.
     */
    private val client: ServiceClient = fake { name, args ->
        check(name == "createAction")
        @Suppress("UNCHECKED_CAST")
        val consumers = args[1] as Array<PairConsumer<Any?, EventHit>>
        ValueAction<Any?> { input -> sent += args[0] as String to Hit().also { hit -> consumers.forEach { it.acceptPair(input, hit) } } }
    }
    /**
     * Every context it returns reports code "market" and answers "shop" to any other getter.
     */
    private val shop: ContextProvider2 = fake { _, _ ->
        fake<AppContext> { name, _ -> if (name == "getCode") "market" else "shop" }
    }

    @Test
    fun anAddedProductIsSentWithTheShopsDefaultsAndTheCallersStepOnTheSameHit() {
        val controller = CartController(client, shop)

        // Quantity 2 and the caller's own step land on the same hit as the shop defaults.
        controller.bindTo<String>({ SimpleProduct(it, 2) }, { (it as Hit).ranCallerStep = true }).propagateEvent("P1")

        val (request, hit) = sent.single()
        val product = hit.products.single() as SimpleProduct
        assertEquals("AddToCart", request)
        // Actions are compared through toString.
        assertEquals(SimpleProductAction(ProductActionType.ACTION_ADD).toString(), hit.action.toString())
        assertEquals(listOf("P1", "market", "shop"), listOf(product.productCode, product.category, product.brand))
        assertEquals(true, hit.ranCallerStep)
    }

    @Test
    fun removedItemsAreSentOneProductPerIdentity() {
        val controller = CartController(client, shop)

        controller.removeFrom<String> { code -> listOf(SimpleProduct(code, 1), SimpleProduct("$code-2", 3)) }.propagateEvent("P1")

        val (request, hit) = sent.single()
        assertEquals("RemoveFromCart", request)
        assertEquals(SimpleProductAction(ProductActionType.ACTION_REMOVE).toString(), hit.action.toString())
        // Both products keep their own codes and quantities on the single hit.
        assertEquals(listOf("P1" to 1, "P1-2" to 3), hit.products.map { it.productCode to it.quantity })
    }
}
