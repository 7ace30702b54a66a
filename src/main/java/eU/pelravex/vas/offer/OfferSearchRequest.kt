/*
 * Wraps a search-hints query in a base request sent through OfferApi. Its fetchCodes call yields a
 * typed response holding a list of strings. The subclass supplies the service class and builds the
 * call from the service and the wrapped request. The parcel constructor restores a request.
 */
package eu.pelravex.vas.offer

import android.os.Parcel
import annotations.MethodMarker
import app.parcel.ParcelCreator
import eu.pelravex.vas.entity.BaseRequest
import eu.pelravex.vas.entity.TypedResponse
import eu.pelravex.vas.util.ObjectUtils
import eu.pelravex.vas.query.Call2

class OfferSearchRequest : BaseRequest<TypedResponse<List<String>>, OfferApi, OfferSearchHintsRequest> {

    constructor(params: SearchPhraseParams) : super(OfferSearchHintsRequest(params))

    protected constructor(parcel: Parcel) : super(parcel)

    override fun getServiceClass(): Class<OfferApi> = OfferApi::class.java

    override fun createCall(service: OfferApi, request: OfferSearchHintsRequest): Call2<TypedResponse<List<String>>> =
        service.fetchCodes(request)


    companion object {
        @JvmField
        val CREATOR: ParcelCreator<OfferSearchRequest> = ParcelCreator(OfferSearchRequest::class.java)

        @MethodMarker
        fun getResponseType(): Class<TypedResponse<List<String>>> = ObjectUtils.castClass(TypedResponse::class.java)
    }
}
