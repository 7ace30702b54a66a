package com.calnono.one.domain.common.gartaza

/**
 * What tapping an offer does, as far as the screens need to know: nothing, open the bubble
 * banner, or run some other action of the offer.
 */
enum class OfferAction {
    NO_ACTION,
    BUBBLE_BANNER,
    ANY_ACTION
}
