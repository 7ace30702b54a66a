package dortenor

import app.lanvodex.RealTimeOffer

/**
 * Offers displayed in GP basket.
 *
 * banner offer is contextualized to first product inside the basket.
 * EmptyBasketOffer is displayed in empty state.
 */
data class GpBasketOffers(
    val bannerOnFirstProduct: RealTimeOffer? = null,
    val intraBasketOffer: DorteNorOffer? = null,
    val underBasketOffer: DorteNorOffer? = null,
    val emptyBasketOffer: DorteNorOffer? = null
)
