/*
 * Holds a list of address suggestions and carries it across Android Parcels. The outer class
 * writes the list as a typed list and rebuilds it through the nested CREATOR. Each suggestion
 * extends AddressDetails, appending label, description and addressId after the superclass fields.
 * Suggestions compare equal by superclass state plus addressId and description.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import eu.pelravex.vas.address.model.IdentifiedAddress;
import eu.pelravex.vas.impl.address.AddressDetails;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.matchers.Labeled;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.util.ObjectUtils;

@Json
public class AddressSuggestions implements Parcelable {

    public static final Parcelable.Creator<AddressSuggestions> CREATOR = new ClassParcelableCreator<AddressSuggestions>(AddressSuggestions.class);

    private List<AddressSuggestion> addresses;

    public AddressSuggestions() {
    }

    public AddressSuggestions(Parcel parcel) {
        // Mirrors writeTypedList in writeToParcel, so each element is rebuilt through
        // AddressSuggestion.CREATOR in the order it was written.
        this.addresses = ParcelUtils.readTypedList(parcel, AddressSuggestion.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.addresses);
    }

    public List<AddressSuggestion> getAddresses() {
        return addresses;
    }

    /**
     * False for both a null list and an empty one.
     */
    public boolean hasAddresses() {
        return !CollectionUtils.isNullOrEmpty(addresses);
    }

    @Json
    public static class AddressSuggestion extends AddressDetails implements IdentifiedAddress, Labeled {

        public static final Parcelable.Creator<AddressSuggestion> CREATOR = new ClassParcelableCreator<AddressSuggestion>(AddressSuggestion.class);

        private String description;

        private String label;

        private Long addressId;

        /**
         * The read order must match writeToParcel exactly: superclass fields, then label,
         * description and addressId. Any mismatch shifts every later field.
         */
        public AddressSuggestion(Parcel parcel) {
            super(parcel);
            this.label = parcel.readString();
            this.description = parcel.readString();
            this.addressId = (Long) parcel.readValue(getClass().getClassLoader());
        }

        public AddressSuggestion() {
        }

        public AddressSuggestion(AddressDetails orig) {
            super(orig);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(label);
            dest.writeString(description);
            // writeValue is used rather than writeLong so that a null addressId round-trips as
            // null.
            dest.writeValue(addressId);
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public Long getAddressId() {
            return addressId;
        }

        @Override
        public String getName() {
            // The name is the label, so getName and getLabel return the same value.
            return label;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Any IdentifiedAddress can match, not only an AddressSuggestion, because the
            // comparison uses the interface getters. The label takes no part in equality.
            if (!(o instanceof IdentifiedAddress)) return false;
            if (!super.equals(o)) return false;

            IdentifiedAddress that = (IdentifiedAddress) o;

            if (addressId != null ? !addressId.equals(that.getAddressId()) : that.getAddressId() != null) return false;
            if (!ObjectUtils.equal(description, that.getDescription())) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // Empty and null descriptions both add 0 to the hash.
            result = 31 * result + (!TextUtils.isEmpty(description) ? description.hashCode() : 0);
            result = 31 * result + (addressId != null ? addressId.hashCode() : 0);
            return result;
        }
    }
}
