/*
 * Parcelable holder for a list of AddressBookEntry objects, exposed both directly and as the
 * DataProvider's data. getData and getAddresses return the same list reference.
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.android.utils.collection.CollectionUtils;
import unnamed.DataProvider;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class AddressBookExpanded implements Parcelable, DataProvider<AddressBookEntry> {

    public static final Parcelable.Creator<AddressBookExpanded> CREATOR = new ClassParcelableCreator<>(AddressBookExpanded.class);


    /**
     * Stays null after the no-argument constructor until something assigns it, so isEmpty is the
     * check to use rather than calling size on the result of getAddresses.
     */
    private List<AddressBookEntry> addresses;

    public AddressBookExpanded() {
    }

    /**
     * Reads the list with AddressBookEntry.CREATOR, matching writeTypedList in writeToParcel.
     */
    public AddressBookExpanded(Parcel in) {
        addresses = ParcelUtils.readTypedList(in, AddressBookEntry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(addresses);
    }

    public List<AddressBookEntry> getAddresses() {
        return addresses;
    }

    /**
     * Delegates to CollectionUtils, so a null list and an empty list give the same answer.
     */
    public boolean isEmpty() {
        return CollectionUtils.isNullOrEmpty(addresses);
    }

    @Override
    public List<AddressBookEntry> getData() {
        return getAddresses();
    }
}
