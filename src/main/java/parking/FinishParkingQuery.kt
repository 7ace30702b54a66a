/*
 * Wraps an order ID into a FinishParkingQueryGroup and, through BaseRequest, turns it into a
 * FinishParkingApi call whose result is FinishParkingResult. CREATOR restores the request from a
 * Parcel.
 */
package parking

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import eu.pelravex.vas.entity.BaseRequest
import eu.pelravex.vas.model.json.Json
import eu.pelravex.vas.query.Call2

class FinishParkingQuery : BaseRequest<FinishParkingResult, FinishParkingApi, FinishParkingQueryGroup> {
    /**
     * The request body is built at construction from the params. The Parcel constructor leaves
     * restoring to BaseRequest.
     */
    constructor(params: QueryParams) : super(FinishParkingQueryGroup.create(params))
    constructor(inParcel: Parcel) : super(inParcel) {}

    override fun getServiceClass(): Class<FinishParkingApi> = FinishParkingApi::class.java

    override fun createCall(service: FinishParkingApi, request: FinishParkingQueryGroup): Call2<FinishParkingResult> {
        return service.sendFinishParking(request)
    }

    @Json
    data class QueryParams(val orderId: Long)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinishParkingQuery> = ParcelCreator(FinishParkingQuery::class.java)
    }
}
