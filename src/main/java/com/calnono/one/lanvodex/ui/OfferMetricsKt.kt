/*
 * Turns real-time offers into analytics parameter maps whose values are parallel lists of
 * promotion fields. Each public extension passes a location-to-offer map to buildMetrics.
 * buildMetrics filters the offers through shouldTrack, then fills six lists by render type using
 * appendItem or appendItems. The lists are packed into MetricsData and then into snake_case keys.
 */
package com.calnono.one.lanvodex.ui

import com.calnono.one.common.GPLocation
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render

private fun buildMetrics(
    offers: Map<GPLocation, RealTimeOffer>,
    eventName: String,
    buttonId: String? = null
): MetricsData {
    val promoId = arrayListOf<String>()
    val promoPos = arrayListOf<String>()
    val itemName = arrayListOf<String>()
    val promoCreative = arrayListOf<String>()
    val promoName = arrayListOf<String>()
    val itemId = arrayListOf<String>()

    // Entries are appended in the map's iteration order. An offer rejected by shouldTrack adds
    // nothing to any list.
    offers.values.forEach { offer ->
        if (shouldTrack(offer.id, eventName)) {
            when (val render = offer.renderType) {
                is Render.RenderGroup -> {
                    if (buttonId != null) {
                        // If no render in the group has buttonId, one entry is still added. It
                        // carries the buttonId and blank fields, because the lookup falls back to
                        // an empty map.
                        val buttonRender = render.renders.find { it.id == buttonId }
                        val additionalData = buttonRender?.additionalData ?: emptyMap()
                        appendItem(promoId, promoPos, itemName, promoCreative, promoName, itemId, buttonId, offer.location.locationId, additionalData)
                    } else {
                        // Both lists come from render.renders in the same order, so their indexes
                        // line up. For example, renders with ids "a" and null give the promo ids
                        // "a" and "".
                        val promoIds = render.renders.map { it.id.orEmpty() }
                        val extraData = render.renders.map { it.additionalData.orEmpty() }
                        appendItems(promoId, promoPos, itemName, promoCreative, promoName, itemId, promoIds, offer.location.locationId, extraData)
                    }
                }
                is Render.Banner2, is Render.ImageBanner, is Render.IconBanner,
                is Render.ExtendedIconBanner, is Render.Interstitial,
                is Render.UnsupportedRenderType -> {
                    // Every non-group render adds exactly one entry from its own id and
                    // additionalData. A null id or null map becomes empty.
                    appendItem(promoId, promoPos, itemName, promoCreative, promoName, itemId, render.id.orEmpty(), offer.location.locationId, render.additionalData.orEmpty())
                }
            }
        }
    }

    return MetricsData(promoName, promoPos, promoId, promoCreative, itemName, itemId)
}

/**
 * Adds all ids first, then one position and four data fields per map. The six lists therefore stay
 * aligned only when buttonIds and additionalDataList have the same size.
 */
private fun appendItems(
    promoId: ArrayList<String>,
    promoPos: ArrayList<String>,
    itemName: ArrayList<String>,
    promoCreative: ArrayList<String>,
    promoName: ArrayList<String>,
    itemId: ArrayList<String>,
    buttonIds: List<String>,
    locationId: String,
    additionalDataList: List<Map<String, String>>
) {
    promoId.addAll(buttonIds)
    additionalDataList.forEach { data ->
        promoPos.add(locationId)
        // A missing key becomes an empty string rather than being skipped, which keeps the indexes
        // aligned.
        itemName.add(data["itemName"] ?: "")
        promoCreative.add(data["creativeName"] ?: "")
        promoName.add(data["promotionName"] ?: "")
        itemId.add(data["itemId"] ?: "")
    }
}

private fun appendItem(
    promoId: ArrayList<String>,
    promoPos: ArrayList<String>,
    itemName: ArrayList<String>,
    promoCreative: ArrayList<String>,
    promoName: ArrayList<String>,
    itemId: ArrayList<String>,
    buttonId: String,
    locationId: String,
    additionalData: Map<String, String>
) {
    promoId.add(buttonId)
    promoPos.add(locationId)
    itemName.add(additionalData["itemName"] ?: "")
    promoCreative.add(additionalData["creativeName"] ?: "")
    promoName.add(additionalData["promotionName"] ?: "")
    itemId.add(additionalData["itemId"] ?: "")
}

/**
 * Wraps this offer in a one-entry map keyed by its location, so it is reported like a
 * single-location offersMetrics call.
 */
fun RealTimeOffer.offerMetrics(eventName: String): Map<String, Any> {
    val metricsData = buildMetrics(mapOf(location to this), eventName)
    return mapOf(
        "promo_name" to metricsData.promoName,
        "promo_pos" to metricsData.promoPos,
        "promo_id" to metricsData.promoId,
        "promo_creative" to metricsData.promoCreative,
        "item_name" to metricsData.itemName,
        "item_id" to metricsData.itemId
    )
}

fun RealTimeOffer.buttonMetrics(buttonId: String, eventName: String): Map<String, Any> {
    // Passing buttonId narrows a render group to that one button. Other render types ignore it.
    val metricsData = buildMetrics(mapOf(location to this), eventName, buttonId)
    return mapOf(
        "promo_name" to metricsData.promoName,
        "promo_pos" to metricsData.promoPos,
        "promo_id" to metricsData.promoId,
        "promo_creative" to metricsData.promoCreative,
        "item_name" to metricsData.itemName,
        "item_id" to metricsData.itemId
    )
}

fun Map<GPLocation, RealTimeOffer>.offersMetrics(eventName: String): Map<String, Any> {
    val metricsData = buildMetrics(this, eventName)
    return mapOf(
        "promo_name" to metricsData.promoName,
        "promo_pos" to metricsData.promoPos,
        "promo_id" to metricsData.promoId,
        "promo_creative" to metricsData.promoCreative,
        "item_name" to metricsData.itemName,
        "item_id" to metricsData.itemId
    )
}

/**
 * Rejects only a contextual offer, one whose id starts with "c_", on a view_promotion event. For
 * example, "c_12" with view_promotion gives false, while any other event gives true.
 */
private fun shouldTrack(offerId: String, eventName: String): Boolean {
    val isContextual = offerId.startsWith("c_")
    val isSkippableEvent = eventName == "view_promotion"
    return !(isContextual && isSkippableEvent)
}
