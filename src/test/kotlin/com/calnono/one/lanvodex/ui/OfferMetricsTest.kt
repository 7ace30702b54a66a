/*
 * Checks the analytics maps RealTimeOffer builds: offerMetrics for the whole offer and
 * buttonMetrics for one render of a group, each value being a list.
 */
package com.calnono.one.lanvodex.ui

import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.common.BasicGPLocation
import org.junit.Assert.assertEquals
import org.junit.Test

class OfferMetricsTest {

    /**
     * Its locationId is what promo_pos must carry.
     */
    private val location = BasicGPLocation.values().first()
    private val data = mapOf("itemName" to "item", "promotionName" to "promo")

    @Test
    fun contextualOfferIsSkippedOnlyForViewPromotion() {
        val offer = RealTimeOffer("c_1", Render.UnsupportedRenderType("r1", data), location, mutableMapOf())

        // For this offer view_promotion gives an empty list rather than a missing key, while
        // select_promotion reports the render's id.
        assertEquals(emptyList<String>(), offer.offerMetrics("view_promotion")["promo_id"])
        val clicked = offer.offerMetrics("select_promotion")
        assertEquals(listOf("r1"), clicked["promo_id"])
        assertEquals(listOf(location.locationId), clicked["promo_pos"])
        assertEquals(listOf("promo"), clicked["promo_name"])
        // With no item id in the render data, item_id is an empty string.
        assertEquals(listOf(""), clicked["item_id"])
    }

    @Test
    fun groupWithButtonIdReportsOnlyThatButton() {
        val group = Render.ShortcutCarousel("g", null, listOf(
            Render.UnsupportedRenderType("b1", data),
            Render.UnsupportedRenderType("b2", mapOf("itemName" to "second"))
        ))
        val offer = RealTimeOffer("o", group, location, mutableMapOf())

        // Only the render with id b2 is reported, its item_name taken from its own itemName.
        val button = offer.buttonMetrics("b2", "select_promotion")
        assertEquals(listOf("b2"), button["promo_id"])
        assertEquals(listOf("second"), button["item_name"])
        // Without a button id every render in the group is reported, in order.
        assertEquals(listOf("b1", "b2"), offer.offerMetrics("view_promotion")["promo_id"])
    }
}
