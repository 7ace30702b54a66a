/*
 * Request body for deleting one address: a NamedItem with action DELETE_ADDRESS that carries the
 * id under the key AddressID. DeleteAddressTask builds it, and AddressApi.deleteAddress posts it.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class DeleteAddressRequest extends QueryRequest {
    public static final Parcelable.Creator<DeleteAddressRequest> CREATOR = new ParcelCreator<DeleteAddressRequest>(DeleteAddressRequest.class);

    public DeleteAddressRequest(long addressId) {
        super(new NamedItem(ActionType.DELETE_ADDRESS).putValue("AddressID",
                                                           addressId));
    }

    public DeleteAddressRequest(Parcel in) {
        super(in);
    }
}
