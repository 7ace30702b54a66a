/*
 * Checks how the real-time offer carousel removes a page under Robolectric, both through
 * removeItemAt with its close callback and through its default onRemoveItem handler.
 */
package app.lanvodex.ui2

import androidx.test.core.app.ApplicationProvider
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.carousel.RealTimeOfferCarouselItem
import com.calnono.one.common.BasicGPLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealTimeOfferCarousel2Test {

    /**
     * Each item uses its id for both the offer and an unsupported render, plus the first declared
     * location, so items differ only by id.
     */
    private fun item(id: String): RealTimeOfferCarouselItem {
        val render = Render.UnsupportedRenderType(id, null)
        return RealTimeOfferCarouselItem(RealTimeOffer(id, render, BasicGPLocation.values().first(), mutableMapOf()), render)
    }

    @Test
    fun removeItemAtReportsTheCloseAndDropsThatPage() {
        val carousel = RealTimeOfferCarousel2(ApplicationProvider.getApplicationContext())
        val closed = mutableListOf<Render>()
        // Records every render passed to the close callback.
        carousel.closeAction = { closed += it }
        val (first, second) = listOf(item("a"), item("b"))
        carousel.carouselAdapter.updateItems(listOf(first, second))

        // Removes the page at position 0, passing the first item's render.
        carousel.removeItemAt(first.renderTypeItem, 0)

        assertEquals(listOf(first.renderTypeItem), closed)
        // Only the second item is left in the carousel's list.
        assertEquals(listOf(second), carousel.items)
    }

    @Test
    fun defaultRemoveDropsOnlyTheGivenItem() {
        val carousel = RealTimeOfferCarousel2(ApplicationProvider.getApplicationContext())
        val items = listOf(item("a"), item("b"), item("c"))
        carousel.carouselAdapter.updateItems(items)

        // onRemoveItem is nullable, so a missing default handler would leave all three items and
        // fail the check below.
        carousel.onRemoveItem?.invoke(items[1])

        // The middle item is gone, and the other two keep their order.
        assertEquals(listOf(items[0], items[2]), carousel.items)
    }
}
