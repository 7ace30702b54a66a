/*
 * Request for a single address-book entry: a GetDsQueryObject of type AddressBookEntry with the id
 * boxed as the AddressID parameter.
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
public class AddressBookEntryRequest extends Request {

    public static final Parcelable.Creator<AddressBookEntryRequest> CREATOR = new ClassParcelableCreator<>(AddressBookEntryRequest.class);

    /**
     * Taking a primitive long means a null id cannot be sent. The AddressID key is the same one
     * DeleteAddressRequest uses.
     */
    public AddressBookEntryRequest(long id) {
        super(new GetDsQueryObject(GetDsQueries.AddressBookEntry).putParameter("AddressID", Long.valueOf(id)));
    }

    public AddressBookEntryRequest(Parcel in) {
        super(in);
    }
}
