/*
 * Request with no parameters whose query object is the AddressBook GetDsQueries value, serialized
 * with Simple XML under a root named "request".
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
public class AddressBookRequest extends Request {

    public static final Parcelable.Creator<AddressBookRequest> CREATOR = new ClassParcelableCreator<>(AddressBookRequest.class);

    /**
     * Differs from AddressBookExpandedRequest only in which GetDsQueries value it chooses.
     */
    public AddressBookRequest() {
        super(new GetDsQueryObject(GetDsQueries.AddressBook));
    }

    public AddressBookRequest(Parcel in) {
        super(in);
    }
}
