/*
 * Typed response whose payload is an AddressList, as returned by fetchAddressBook. Its parcel form
 * is handled by TypedResponse.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;

public class AddressBookResponse extends TypedResponse<AddressList> {

    public static final Parcelable.Creator<AddressBookResponse> CREATOR = new ParcelCreator<AddressBookResponse>(AddressBookResponse.class);

    public AddressBookResponse() {
    }

    public AddressBookResponse(Parcel in) {
        super(in);
    }
}
