package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.address3.Address2;
import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result carrying one Address2. It has no own fields, so parcelling is left to
 * TypedResponse.
 */
public class AddressBookEntryResult extends TypedResponse<Address2> {
    public static final Parcelable.Creator<AddressBookEntryResult> CREATOR = new ClassParcelableCreator<>(AddressBookEntryResult.class);

    public AddressBookEntryResult() {
    }

    public AddressBookEntryResult(Parcel in) {
        super(in);
    }
}
