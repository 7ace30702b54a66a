package eu.pelravex.vas.checkout2

import android.os.Parcel
import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.purchase.ProductPurchase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Placing and submitting an order (PaymentRequest and OrderApi2, parked, send it): the chosen products go as the
 * PlaceAndSubmitNewOrder post, each with its product id, variant, quantity and typed parameters under "Products", in
 * the marketplace's wire form (JsonSupport, as the Retrofit converter writes it); the request kept across a parcel
 * gives the same products back; a request made without a product list gives none.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceAndSubmitOrderRequestTest {

    @Before
    fun registry() = ClassRegistry.registerAll()

    private val products = listOf(ProductPurchase(12, BigDecimal("2"), 5L, mapOf("plate" to "KR 12345")),
        ProductPurchase(15, BigDecimal.ONE, null, emptyMap()))

    @Test
    fun theChosenProductsAreSentAsTheOrderAndKeptAcrossAParcel() {
        val request = PlaceAndSubmitOrderRequest.ofProducts(ProductList(products))

        val post = JsonParser.parseString(JsonSupport.getGson().toJson(request)).asJsonObject["commands"].asJsonArray
            .single().asJsonObject["post"].asJsonObject
        assertEquals("PlaceAndSubmitNewOrder", post["name"].asString)
        val sent = post["params"].asJsonObject["Products"].asJsonObject["placeOrderDocket"].asJsonObject["productsToAdd"].asJsonArray
        assertEquals(listOf(12L, 15L), sent.map { it.asJsonObject["productId"].asLong })
        val first = sent[0].asJsonObject
        assertEquals(5L, first["variantId"].asLong)
        assertEquals(BigDecimal("2"), first["quantity"].asBigDecimal)
        assertEquals("KR 12345", first["params"].asJsonObject["plate"].asJsonObject["str"].asString)

        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(request, 0)
            parcel.setDataPosition(0)
            val kept = parcel.readParcelable<PlaceAndSubmitOrderRequest>(PlaceAndSubmitOrderRequest::class.java.classLoader)!!
            assertEquals(products, kept.products)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun aRequestWithoutAProductListGivesNoProducts() {
        assertEquals(emptyList<ProductPurchase>(), PlaceAndSubmitOrderRequest.ofProducts(null).products)
    }
}
