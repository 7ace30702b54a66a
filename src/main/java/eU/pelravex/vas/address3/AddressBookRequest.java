/*
 * Same shape as AddressBookExpandedRequest, but its PageQuery names the AddressBook screen type
 * instead. Restoring from a parcel is left entirely to QueryRequest.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class AddressBookRequest extends QueryRequest {
    public static final Parcelable.Creator<AddressBookRequest> CREATOR = new ParcelCreator<AddressBookRequest>(AddressBookRequest.class);

    public AddressBookRequest() {
        super(new PageQuery(ScreenType2.AddressBook));
    }

    public AddressBookRequest(Parcel in) {
        super(in);
    }
}
