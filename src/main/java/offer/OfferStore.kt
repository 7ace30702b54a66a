package offer

import com.calnono.one.domain.common.navigation.OfferInput

/**
 * Holds the offer input an offer navigation was opened with, for the screen it leads to.
 */
interface OfferStore {

    fun setOffer(offerInput: OfferInput)

    fun get(): OfferInput?
}
