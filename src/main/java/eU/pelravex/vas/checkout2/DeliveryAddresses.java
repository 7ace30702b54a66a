/*
 * Holds a list of delivery addresses and passes it through a Parcel as a typed list. Each
 * DeliveryAddress adds a label, a description and an address id on top of Address2. It reports
 * these through LocationDetails, where the name is the label and the country id is the address id,
 * and through HasKey, where the key is also the label. Its parcel layout is the Address2 data,
 * then label, description and id, in that order.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel.ParcelCreator;
import text.EditableTexts;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.matchers.HasKey;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class DeliveryAddresses implements Parcelable {
    private List<DeliveryAddress> addresses;

    public static final Creator<DeliveryAddresses> CREATOR = new ParcelCreator<>(DeliveryAddresses.class);

    @Override
    public int describeContents() {
        return 0;
    }

    public DeliveryAddresses() {
    }

    public DeliveryAddresses(Parcel in) {
        // Reads the list with DeliveryAddress.CREATOR, the counterpart of writeTypedList in
        // writeToParcel.
        addresses = ParcelUtils.readTypedList(in, DeliveryAddress.CREATOR);
    }

    public List<DeliveryAddress> getAddresses() {
        return addresses;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(addresses);
    }

    @Json
    public static class DeliveryAddress extends Address2 implements LocationDetails, HasKey {

        private String label;
        private String description;
        private Long addressId;

        public static final Creator<DeliveryAddress> CREATOR = new ParcelCreator<>(DeliveryAddress.class);

        public DeliveryAddress() {
        }

        public DeliveryAddress(Parcel in) {
            super(in);
            label = in.readString();
            description = in.readString();
            // readValue allows a null Long, which readLong could not, and it pairs with writeValue
            // in writeToParcel.
            addressId = (Long) in.readValue(getClass().getClassLoader());
        }

        @Override
        public String getKey() {
            return this.label;
        }

        @Override
        public Long getCountryId() {
            // The address id is exposed through the country-id getter, so equals reads the other
            // object's id through this same method.
            return addressId;
        }

        @Override
        public String getName() {
            return label;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any LocationDetails can compare equal, not only a DeliveryAddress, which is why the
            // fields of the other object are read through interface getters.
            if (!(o instanceof LocationDetails)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }
            LocationDetails rhs = (LocationDetails) o;
            // The id comparison handles null: two null ids match, while a null id and a non-null
            // id do not.
            if (this.addressId != null ? !this.addressId.equals(rhs.getCountryId()) : rhs.getCountryId() != null) {
                return false;
            }
            // The label is not compared here, so two addresses that differ only in label can still
            // be equal if Address2 agrees.
            if (!EditableTexts.areEqual(this.description, rhs.getDescription())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // An empty description adds 0, the same as a null one, and the label is left out, as
            // it is in equals.
            result = 31 * result + (!TextUtils.isEmpty(description) ? description.hashCode() : 0);
            result = 31 * result + (addressId != null ? addressId.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Parent fields go first, then label, description and id, the order the Parcel
            // constructor reads them in.
            super.writeToParcel(out, flags);
            out.writeString(label);
            out.writeString(description);
            out.writeValue(addressId);
        }
    }
}
