/*
 * Typed response whose payload is an AddressBookExpanded; it declares no fields, so TypedResponse
 * holds and parcels all of its state.
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class AddressBookExpandedResult extends TypedResponse<AddressBookExpanded> {
    public static final Parcelable.Creator<AddressBookExpandedResult> CREATOR = new ClassParcelableCreator<>(AddressBookExpandedResult.class);

    public AddressBookExpandedResult() {
    }

    public AddressBookExpandedResult(Parcel in) {
        super(in);
    }
}
