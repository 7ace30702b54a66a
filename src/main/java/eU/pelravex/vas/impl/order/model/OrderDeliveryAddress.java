/*
 * Extends a shared address with a delivery notes string that also serves as the address label.
 * Constructors copy the base fields from another address and take the notes either from an
 * explicit argument or, in the copy constructor, only when the source is itself an
 * OrderDeliveryAddress. equals and hashCode add the notes to the parent's comparison.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import eu.pelravex.vas.address.model.AddressInterface;
import eu.pelravex.vas.impl.address.AddressDetails;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.order.delivery.DeliveryAddressModel;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.util.ObjectUtils;

@Json
public class OrderDeliveryAddress extends AddressDetails implements DeliveryAddressModel {

    public static final Parcelable.Creator<OrderDeliveryAddress> CREATOR = new ClassParcelableCreator<OrderDeliveryAddress>(OrderDeliveryAddress.class);

    private String notes;

    public OrderDeliveryAddress(Parcel in) {
        super(in);
        notes = in.readString();
    }

    public OrderDeliveryAddress() {

    }

    /**
     * Two note values arrive here. notes is handed to the parent constructor, while deliveryNotes
     * becomes this class's own notes, which the label accessors, parceling and equality use.
     */
    public OrderDeliveryAddress(String country, String city, String postCode, String street, String house,
                                String flat, String district, String region, Long deliveryAddressId, String landmark,
                                String notes, String name, String deliveryNotes) {
        super(country, city, postCode, street, house, flat,
                district, region, deliveryAddressId, landmark, notes, name);
        this.notes = deliveryNotes;
    }

    /**
     * For a source of any other AddressInterface type, the notes stay null.
     */
    public OrderDeliveryAddress(AddressInterface addressModel) {
        super(addressModel);
        if (addressModel instanceof OrderDeliveryAddress) {
            this.notes = ((OrderDeliveryAddress) addressModel).notes;
        }
    }

    public OrderDeliveryAddress(AddressInterface addressModel, String deliveryNotes) {
        super(addressModel);
        notes = deliveryNotes;
    }

    @Override
    public String getAddressLabel() {
        return notes;
    }

    @Override
    public void setAddressLabel(String label) {
        this.notes = label;
    }

    /**
     * Parent state goes first and notes last, mirroring the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(notes);
    }

    /**
     * Requires exactly the same runtime class, so an instance never equals a plain AddressDetails
     * or a subclass. Notes are compared with ObjectUtils.equal after the parent check.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        if (!super.equals(object))
            return false;

        OrderDeliveryAddress that = (OrderDeliveryAddress) object;

        return ObjectUtils.equal(notes, that.notes);

    }

    /**
     * Null notes and empty notes both add 0. Equals still tells them apart, which is allowed,
     * because equal objects still get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 31 * super.hashCode();
        result += TextUtils.isEmpty(notes) ? 0 : notes.hashCode();
        return result;
    }
}
