package com.calnono.one.domain.common.gartaza

/**
 * An offer of the public offers file as the screens and navigation use it (mapped from OfferDTO or
 * from the legacy pull offer).
 */
data class Offer(
    val id: String,
    val banner: Banner? = null,
    val description: String? = null,
    val action: OfferAction = OfferAction.NO_ACTION,
    val transparentClosure: Boolean = false
) {
    val isTransparentClosure: Boolean
        get() = transparentClosure

    fun hasAction(): Boolean = action != OfferAction.NO_ACTION
}
