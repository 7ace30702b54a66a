/*
 * Query request body for AddressApi.executeCheck. It declares only a Parcel constructor, so in
 * this code an instance is built only by unparcelling.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class AddressCheckRequest extends QueryRequest {
    public static final Parcelable.Creator<AddressCheckRequest> CREATOR = new ParcelCreator<AddressCheckRequest>(AddressCheckRequest.class);

    public AddressCheckRequest(Parcel in) {
        super(in);
    }
}
