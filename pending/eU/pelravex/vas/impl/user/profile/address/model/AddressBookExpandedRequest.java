/*
 * Request with no parameters whose query object is always the AddressBookExpanded GetDsQueries
 * value, serialized with Simple XML under a root named "request".
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class AddressBookExpandedRequest extends Request {

    public static final Parcelable.Creator<AddressBookExpandedRequest> CREATOR = new ClassParcelableCreator<>(AddressBookExpandedRequest.class);

    /**
     * Adds no parameters, unlike AddressBookEntryRequest, which sends an AddressID.
     */
    public AddressBookExpandedRequest() {
        super(new GetDsQueryObject(GetDsQueries.AddressBookExpanded));
    }

    /**
     * Leaves all Parcel reading to Request.
     */
    public AddressBookExpandedRequest(Parcel in) {
        super(in);
    }
}
