/*
 * POST query of type DELETE_ADDRESS whose single parameter, AddressID, carries the address id. It
 * is serialized with Simple XML under a root named "request".
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class DeleteAddressRequest extends Request {
    public static final Parcelable.Creator<DeleteAddressRequest> CREATOR = new ClassParcelableCreator<>(DeleteAddressRequest.class);

    /**
     * Uses withParameter on a PostQueryObject, whereas AddressBookEntryRequest uses putParameter
     * on a GetDsQueryObject with the same key name.
     */
    public DeleteAddressRequest(long addressId) {
        super(new PostQueryObject(PostQueries.DELETE_ADDRESS).withParameter("AddressID", Long.valueOf(addressId)));
    }

    public DeleteAddressRequest(Parcel in) {
        super(in);
    }
}
