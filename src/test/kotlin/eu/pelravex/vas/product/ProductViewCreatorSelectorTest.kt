package eu.pelravex.vas.product

import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller
import com.dorrebex.android.toolkit.view.justInflate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import view.creator.ViewCreatorSource

/**
 * The row creator of the product details list (ProductRowFactory, parked, hands it its rules): the first product a
 * rule takes has its row creator built by that rule's source, and every later product the same rule takes gets that
 * same creator without the source being asked again; a product no rule takes gets none, and nothing is kept for it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductViewCreatorSelectorTest {

    private val built = mutableListOf<String>()

    private fun source(layout: Int) = ViewCreatorSource<String, String> { product ->
        built += product
        justInflate<String>(layout)
    }

    private fun rows() = ProductViewCreatorSelector(Match<String, ViewCreatorSource<String, in String>>().apply {
        `when` { product: String -> product.startsWith("parking") }.then(source(android.R.layout.simple_list_item_1))
        `when` { product: String -> product.startsWith("ticket") }.then(source(android.R.layout.simple_list_item_2))
    })

    @Test
    fun productsOfOneRuleShareTheCreatorBuiltForTheFirst() {
        val selector = rows()

        val zoneA: ViewCreatorAndFiller<in String>? = selector.convert("parking zone A")
        val zoneB = selector.convert("parking zone B")
        val ticket = selector.convert("ticket 20 min")

        assertSame(zoneA, zoneB)
        assertEquals(listOf("parking zone A", "ticket 20 min"), built)
        assertSame(ticket, selector.convert("ticket 75 min"))
    }

    @Test
    fun aProductNoRuleTakesGetsNoCreator() {
        val selector = rows()

        assertNull(selector.convert("taxi"))
        assertNull(selector.convert("taxi"))
        assertEquals(emptyList<String>(), built)
    }
}
