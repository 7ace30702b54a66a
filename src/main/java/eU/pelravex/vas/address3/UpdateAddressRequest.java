/*
 * Request body for saving an address: a NamedItem with action UPDATE_ADDRESS that carries the
 * whole Address2 under the key Address. UpdateAddressTask builds it, and AddressApi.updateAddress
 * posts it.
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
public class UpdateAddressRequest extends QueryRequest {
    public static final Parcelable.Creator<UpdateAddressRequest> CREATOR = new ParcelCreator<UpdateAddressRequest>(UpdateAddressRequest.class);

    public UpdateAddressRequest(Parcel in) {
        super(in);
    }

    public UpdateAddressRequest(Address2 address) {
        super(new NamedItem(ActionType.UPDATE_ADDRESS).putValue("Address", address));
    }

}
