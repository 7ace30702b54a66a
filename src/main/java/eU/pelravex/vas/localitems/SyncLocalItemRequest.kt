/*
 * Builds the request that syncs a single local item, and restores it from a Parcel through the
 * base class.
 */
package eu.pelravex.vas.localitems

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import eu.pelravex.vas.entity.ActionType
import eu.pelravex.vas.entity.NamedItem
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.model.json.Json

@Json
class SyncLocalItemRequest : QueryRequest {

    /**
     * The item id and screen width go into the named item under "LocalItemID" and "ScreenWidth".
     */
    constructor(localItemId: Long, screenWidth: Int) : super(NamedItem(ActionType.SYNC_SINGLE_LOCAL_ITEM)
            .putValue("LocalItemID", localItemId)
            .putValue("ScreenWidth", screenWidth))

    constructor(`in`: Parcel) : super(`in`) {

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SyncLocalItemRequest> = ParcelCreator(SyncLocalItemRequest::class.java)
    }

}
