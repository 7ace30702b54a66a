/*
 * A parcelable request that sends a `RemoveDorveRaRequest` to `DorveRaApi.send` and expects a
 * `DorveRaResponse`. An instance is built either from a `RemoveDorveRa` item, which is wrapped
 * into a remove request, or rebuilt from a `Parcel` by `BaseRequest`.
 */
package eu.pelravex.vas.suggestion

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import eu.pelravex.vas.entity.BaseRequest
import eu.pelravex.vas.query.QueryDescriptor
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.query.Call2
import dorvera.DorveRaApi
import dorvera.DorveRaResponse
import dorvera.RemoveDorveRa

class DorveRaCall : BaseRequest<DorveRaResponse, DorveRaApi, RemoveDorveRaRequest> {

    @SuppressWarnings("unused")
    constructor(data: Parcel) : super(data)

    constructor(dorveRa: RemoveDorveRa) : super(RemoveDorveRaRequest.createRemoveRequest(dorveRa))

    override fun getServiceClass(): Class<DorveRaApi> {
        return DorveRaApi::class.java
    }

    override fun invokeRequest(api: DorveRaApi, request: RemoveDorveRaRequest): Call2<DorveRaResponse>? {
        // A null return is allowed by the signature; `api.send`'s result is passed on as is.
        return api.send(request)
    }

    companion object DorveRaFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<DorveRaCall> = ParcelCreator(DorveRaCall::class.java)

        @JvmStatic
        fun createFactory(): QuerySpec<RemoveDorveRa, DorveRaCall, DorveRaResponse> {
            // Each value given to the factory becomes its own call, and the reply is read as
            // DorveRaResponse.
            return QueryDescriptor(DorveRaResponse::class.java, { it -> DorveRaCall(it) })
        }
    }
}
