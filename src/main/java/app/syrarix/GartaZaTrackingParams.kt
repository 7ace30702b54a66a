/*
 * Builds tracking parameter maps for an offer shown at a location, adding gp_type only when gpType
 * is not null. Offer ids starting with c_ count as content. For content, click params carry the
 * offer and location ids with a fixed event label, and promo params are null.
 */
package app.syrarix

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO

private const val CONTENT_ID_PREFIX = "c_"
private const val OFFER_ID_TAG = "offer_id"
private const val LOCATION_ID_TAG = "location_id"
private const val PROMO_NAME_TAG = "promo_name"
private const val PROMO_POSITION_TAG = "promo_pos"
private const val GP_TYPE_TAG = "gp_type"
private const val EVENT_LABEL_TAG = "event_label"
private const val EVENT_LABEL_CLICK_CONTENT = "click content"

fun buildClickParams(
    gartaZaLocation: GartaZaLocation,
    offerDTO: OfferDTO,
    gpType: String?
): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    gpType?.let { put(GP_TYPE_TAG, it) }
    // A null id is not treated as content. It falls to the promo branch and is stored as a
    // one-element list holding null.
    if (offerDTO.id?.startsWith(CONTENT_ID_PREFIX) == true) {
        put(OFFER_ID_TAG, offerDTO.id)
        put(LOCATION_ID_TAG, gartaZaLocation.value)
        put(EVENT_LABEL_TAG, EVENT_LABEL_CLICK_CONTENT)
    } else {
        put(PROMO_NAME_TAG, listOf(offerDTO.id))
        put(PROMO_POSITION_TAG, listOf(gartaZaLocation.value))
    }
}

fun buildPromoParams(
    gartaZaLocation: GartaZaLocation,
    offerDTO: OfferDTO,
    gpType: String?
): Map<String, Any?>? {
    val isContent = offerDTO.id?.startsWith(CONTENT_ID_PREFIX)
    return when {
        // True means content, which gets no promo map, while false or a null id builds one. For
        // example, id p_1 gives promo_name [p_1] and promo_pos holding the location's value.
        isContent != null && isContent -> null
        else -> mutableMapOf<String, Any?>().apply {
            gpType?.let { put(GP_TYPE_TAG, it) }
            put(PROMO_NAME_TAG, listOf(offerDTO.id))
            put(PROMO_POSITION_TAG, listOf(gartaZaLocation.value))
        }
    }
}
