package com.calnono.one.gp.ui.feature.classic.view

import dortenor.DorteNorProductModel
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.BasketTypeModel

/**
 * Callbacks for product, offer and basket interactions of the classic Global Position.
 */
interface OfferActionListener {
    fun onProductClicked(product: DorteNorProductModel)
    /**
     * Offer callbacks carry the GartaZaLocation, so one handler can serve offers shown in
     * several placements.
     */
    fun onOfferClicked(offer: Offer, location: GartaZaLocation)
    fun onProductInfoClicked(product: DorteNorProductModel)
    fun onOfferInfoClicked(offer: Offer, location: GartaZaLocation)
    /**
     * Reports the unfolded state together with the basket type it applies to.
     */
    fun onBasketToggled(isUnfolded: Boolean, type: BasketTypeModel)
}
