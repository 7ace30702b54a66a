/*
 * Defines the query request for offer search hints, built either from a Parcel or from search
 * phrase params.
 */
package eu.pelravex.vas.offer

import android.os.Parcel
import app.parcel.ParcelCreator
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.entity.ScreenType2
import eu.pelravex.vas.model.json.Json

@Json
class OfferSearchHintsRequest : QueryRequest {

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Registers the params under the OFFER_SEARCH_HINTS screen type and passes the returned handle
     * to the base class.
     */
    constructor(params: SearchPhraseParams) : super(QueryRequest.createAndRegisterHandle(params, ScreenType2.OFFER_SEARCH_HINTS))

    companion object {
        @JvmField
        val CREATOR: ParcelCreator<OfferSearchHintsRequest> = ParcelCreator(OfferSearchHintsRequest::class.java)
    }

}
