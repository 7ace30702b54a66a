/*
 * Parcelable holder for the Address2 list carried in AddressBookResponse. It exposes the list both
 * through getAddresses and as DataCollection data. The list is written with writeTypedList and
 * read back with Address2.CREATOR, so each element goes through Address2's own parcel format.
 * After the no-argument constructor, the list stays null.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class AddressList implements DataCollection<Address2>, Parcelable {

    private List<Address2> addresses;

    public AddressList() {
    }

    public AddressList(Parcel in) {
        this.addresses = ParcelUtils.readTypedList(in, Address2.CREATOR);
    }

    public static final Parcelable.Creator<AddressList> CREATOR = new ParcelCreator<AddressList>(AddressList.class);

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Address2> getAddresses() {
        return addresses;
    }

    @Override
    public List<Address2> getData() {
        return getAddresses();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.addresses);
    }

}
