/*
 * Parcelable address-book record that extends AddressDetails with an id, a name and two boolean
 * flags, and exposes them through the IdentifiedAddress and AddressBookAddress views. Several
 * interface methods are aliases over these four fields, so the same value is reached under
 * different names: getId and getAddressId; getAddressName, getName, getDisplayLabel and toString.
 * Copying, parcelling, equals and hashCode all cover these four fields plus the AddressDetails
 * state.
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.address.model.IdentifiedAddress;
import eu.pelravex.vas.impl.address.AddressDetails;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.user.profile.address.AddressBookAddress;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.util.ObjectUtils;

@Json
public class AddressBookEntry extends AddressDetails implements IdentifiedAddress, AddressBookAddress {

    public static final Parcelable.Creator<AddressBookEntry> CREATOR = new ClassParcelableCreator<>(AddressBookEntry.class);

    /**
     * Boxed so it can be null; writeValue and readValue carry that null through a Parcel.
     */
    private Long id;
    private String addressName;
    private boolean defaultDelivery;
    private boolean defaultBilling;

    @Override
    public CharSequence getDisplayLabel() {
        return getAddressName();
    }

    /**
     * Reads must mirror writeToParcel exactly: AddressDetails state first, then id, name, delivery
     * flag and billing flag. Any reordering misreads every later field.
     */
    public AddressBookEntry(Parcel in) {
        super(in);
        id = (Long) in.readValue(Long.class.getClassLoader());
        addressName = in.readString();
        defaultDelivery = in.readByte() == 1;
        defaultBilling = in.readByte() == 1;
    }

    public AddressBookEntry() {
    }

    /**
     * Field-by-field copy; id is an immutable Long, so sharing the reference between the two
     * objects is harmless.
     */
    public AddressBookEntry(AddressBookEntry addressBookEntry) {
        super(addressBookEntry);
        this.id = addressBookEntry.id;
        this.addressName = addressBookEntry.addressName;
        this.defaultBilling = addressBookEntry.defaultBilling;
        this.defaultDelivery = addressBookEntry.defaultDelivery;

    }

    /**
     * Copies only the two flags when the source is itself an entry; id and addressName stay null
     * in every case, and a plain AddressDetails source leaves both flags false.
     */
    public AddressBookEntry(AddressDetails addressDetails) {
        super(addressDetails);
        if (addressDetails instanceof AddressBookEntry) {
            AddressBookEntry addressBookEntry = (AddressBookEntry) addressDetails;
            this.defaultBilling = addressBookEntry.defaultBilling;
            this.defaultDelivery = addressBookEntry.defaultDelivery;
        } else {
            this.defaultBilling = false;
            this.defaultDelivery = false;
        }

    }

    public AddressBookEntry(AddressDetails addressDetails, Long id, String addressName, boolean defaultDelivery, boolean defaultBilling) {
        super(addressDetails);
        this.id = id;
        this.addressName = addressName;
        this.defaultDelivery = defaultDelivery;
        this.defaultBilling = defaultBilling;
    }

    /**
     * Writes one byte per flag, 1 for true and 0 for false, in the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
        dest.writeString(addressName);
        dest.writeByte((byte) (defaultDelivery ? 1 : 0));
        dest.writeByte((byte) (defaultBilling ? 1 : 0));
    }


    @Override
    public Long getId() {
        return id;
    }


    @Override
    public void setBookId(Long id) {
        this.id = id;
    }


    /**
     * The default flag is stored in defaultDelivery.
     */
    @Override
    public boolean isDefault() {
        return defaultDelivery;
    }


    @Override
    public void setDefault(boolean isDefault) {
        this.defaultDelivery = isDefault;
    }


    /**
     * isEditable and setEditable read and write the defaultBilling field.
     */
    @Override
    public boolean isEditable() {
        return defaultBilling;
    }

    @Override
    public void setEditable(boolean isEditable) {
        this.defaultBilling = isEditable;
    }

    @Override
    public Long getAddressId() {
        return getId();
    }

    public String getAddressName() {
        return addressName;
    }

    @Override
    public String getName() {
        return getAddressName();
    }

    @Override
    public void setLabel(String label) {
        this.addressName = label;
    }

    /**
     * Because getClass is compared, a subclass instance never equals an AddressBookEntry. The
     * nullable id and name are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AddressBookEntry bookEntry = (AddressBookEntry) o;

        if (defaultBilling != bookEntry.defaultBilling) return false;
        if (defaultDelivery != bookEntry.defaultDelivery) return false;
        if (!ObjectUtils.equal(addressName, bookEntry.addressName)) return false;
        if (id != null ? !id.equals(bookEntry.id) : bookEntry.id != null) return false;

        return true;
    }

    /**
     * Each step adds a field's hash and then multiplies by 31. Example: with super.hashCode() 1,
     * null id and name, and both flags false, the result goes 31, 961, 29791, 923521 and ends at
     * 923521. Int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        result = 31 * (result + (id != null ? id.hashCode() : 0));
        result = 31 * (result + (addressName != null ? addressName.hashCode() : 0));
        result = 31 * (result + (defaultDelivery ? 1 : 0));
        result = result + (defaultBilling ? 1 : 0);
        return result;
    }

    /**
     * Returns the address name, so it is null when no name has been set.
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Always null.
     */
    @Override
    public String getDescription() {
        return null;
    }
}
