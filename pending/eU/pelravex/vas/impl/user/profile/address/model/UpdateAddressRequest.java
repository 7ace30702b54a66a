/*
 * POST query of type UPDATE_ADDRESS whose single parameter, keyed by ADDRESS, is the full
 * AddressBookEntry. It is serialized with Simple XML under a root named "request".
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
public class UpdateAddressRequest extends Request {
    /**
     * Private, unlike TERMS in AcceptTermsRequest, so this parameter key is not shared outside the
     * class.
     */
    private static final String ADDRESS = "Address";
    public static final Parcelable.Creator<UpdateAddressRequest> CREATOR = new ClassParcelableCreator<>(UpdateAddressRequest.class);

    public UpdateAddressRequest(AddressBookEntry addressBookEntry) {
        super(new PostQueryObject(PostQueries.UPDATE_ADDRESS).withParameter(ADDRESS, addressBookEntry));
    }

    public UpdateAddressRequest(Parcel in) {
        super(in);
    }
}
