/*
 * Sends a SyncLocalItemRequest through LocalItemsApi and yields a TypedResponse of
 * LocalItemChange. The Parcel constructor leaves restoring to the base class. createConverter
 * gives the query layer the response type and the request constructor.
 */
package eu.pelravex.vas.localitems

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.dorrebex.android.toolkit.castToGeneric
import eu.pelravex.vas.entity.BaseRequest
import eu.pelravex.vas.entity.TypedResponse
import eu.pelravex.vas.impl.localitems.LocalItemChange
import eu.pelravex.vas.query.QueryDescriptor
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.query.Call2
import eu.pelravex.vas.query.RetrofitCall

class LocalItemsRequest : BaseRequest<TypedResponse<LocalItemChange>, LocalItemsApi, SyncLocalItemRequest> {
    override fun getServiceClass(): Class<LocalItemsApi> = LocalItemsApi::class.java

    constructor(`in`: Parcel) : super(`in`) {

    }

    constructor(request: SyncLocalItemRequest) : super(request) {}

    override fun createCall(api: LocalItemsApi, request: SyncLocalItemRequest): Call2<TypedResponse<LocalItemChange>> {
        // The result of requestItemsGroup is wrapped in RetrofitCall to fit the Call2 return type.
        return RetrofitCall(api.requestItemsGroup(request))
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalItemsRequest> = ParcelCreator(LocalItemsRequest::class.java)

        fun createConverter(): QuerySpec<SyncLocalItemRequest, LocalItemsRequest, TypedResponse<LocalItemChange>> {
            // castToGeneric lets the raw TypedResponse class stand in for the parameterized
            // TypedResponse<LocalItemChange> type.
            return QueryDescriptor(TypedResponse::class.java.castToGeneric(),
                    ::LocalItemsRequest)
        }
    }
}
