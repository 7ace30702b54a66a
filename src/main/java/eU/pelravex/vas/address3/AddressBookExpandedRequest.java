/*
 * Query request body for the AddressBookExpanded screen type, sent by AddressBookTask through
 * fetchAddressBook. The no-argument constructor wraps a PageQuery for that screen, and the Parcel
 * constructor leaves all restoring to QueryRequest.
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
public class AddressBookExpandedRequest extends QueryRequest {

    public static final Parcelable.Creator<AddressBookExpandedRequest> CREATOR = new ParcelCreator<AddressBookExpandedRequest>(AddressBookExpandedRequest.class);

    public AddressBookExpandedRequest() {
        super(new PageQuery(ScreenType2.AddressBookExpanded));
    }

    public AddressBookExpandedRequest(Parcel in) {
        super(in);
    }
}
