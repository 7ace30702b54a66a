/*
 * Extends the base address with a nullable id, a name and default-delivery and default-billing
 * flags, and carries them through parcels, copies, equality and hashing. The Parcel constructor
 * must read the extra fields in the same order that writeToParcel writes them: superclass part
 * first, then id, name, delivery flag and billing flag. Both copy constructors start from the
 * superclass copy and then set the four extra fields. getName and toString both return addressName
 * through getLabel2.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.products4.ProductSelectionData;
import text.EditableTexts;

import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.model.json.Json;

@Json
public class Address2 extends eu.pelravex.vas.address2.Address2 implements ProductSelectionData, LocationDetails {

    private Long id;
    private String addressName;
    private boolean defaultDelivery;
    private boolean defaultBilling;
    /**
     * Used by AddressList to read each element of a parcelled address list.
     */
    public static final Parcelable.Creator<Address2> CREATOR = new ParcelCreator<>(Address2.class);

    public Address2() {
    }

    public Address2(Parcel source) {
        super(source);
        // readValue with the Long class loader pairs with writeValue, so a null id survives the
        // round trip.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.addressName = source.readString();
        // Flags are written as 1 or 0, so any other byte reads as false.
        this.defaultDelivery = source.readByte() == 1;
        this.defaultBilling = source.readByte() == 1;
    }

    public Address2(eu.pelravex.vas.address2.Address2 address, Long id, String addressName,
            boolean defaultDelivery, boolean defaultBilling) {
        // Builds an extended address from a base address plus the four extra values; the base
        // fields come from the superclass copy.
        super(address);
        this.id = id;
        this.addressName = addressName;
        this.defaultDelivery = defaultDelivery;
        this.defaultBilling = defaultBilling;
    }

    public Address2(Address2 address) {
        super(address);
        this.id = address.id;
        this.addressName = address.addressName;
        this.defaultBilling = address.defaultBilling;
        this.defaultDelivery = address.defaultDelivery;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(this.id);
        out.writeString(this.addressName);
        out.writeByte((byte) (this.defaultDelivery ? 1 : 0));
        out.writeByte((byte) (this.defaultBilling ? 1 : 0));
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return getLabel2();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The base address fields must match before the extra fields are compared.
        if (!super.equals(o)) {
            return false;
        }

        Address2 address2 = (Address2) o;

        if (defaultBilling != address2.defaultBilling) {
            return false;
        }
        if (defaultDelivery != address2.defaultDelivery) {
            return false;
        }
        // Names are compared through EditableTexts.areEqual rather than String.equals.
        if (!EditableTexts.areEqual(addressName, address2.addressName))
            return false;
        // A null id equals only another null id.
        return id != null ? id.equals(address2.id) : address2.id == null;

    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with id, name and both flags, multiplying by 31 at each step;
        // a null id or name adds 0, and a true flag adds 1.
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (addressName != null ? addressName.hashCode() : 0);
        result = 31 * result + (defaultDelivery ? 1 : 0);
        result = 31 * result + (defaultBilling ? 1 : 0);
        return result;
    }

    @Override
    public String getLabel2() {
        return addressName;
    }

    public void setDefaultDelivery(boolean defaultDelivery) {
        this.defaultDelivery = defaultDelivery;
    }

    public void setDefaultBilling(boolean defaultBilling) {
        this.defaultBilling = defaultBilling;
    }

    @Override
    public Long getCountryId() {
        return this.getId();
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    @Override
    public boolean isSelectable() {
        return defaultDelivery;
    }

    @Override
    public boolean isEnabled() {
        return defaultBilling;
    }

    @Override
    public String toString() {
        return getName();
    }
}
