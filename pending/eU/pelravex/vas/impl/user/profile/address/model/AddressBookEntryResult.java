package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.SingleQueryResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result carrying one AddressBookEntry. It has no own fields, so parcelling is left to
 * SingleQueryResult.
 */
public class AddressBookEntryResult extends SingleQueryResult<AddressBookEntry> {
    public static final Parcelable.Creator<AddressBookEntryResult> CREATOR = new ClassParcelableCreator<>(AddressBookEntryResult.class);

    public AddressBookEntryResult() {
    }

    public AddressBookEntryResult(Parcel in) {
        super(in);
    }
}
