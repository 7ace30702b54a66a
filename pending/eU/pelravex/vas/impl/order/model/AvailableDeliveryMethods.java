/*
 * Holds the delivery choices for an order: a list of DeliveryMethod entries and a hasOrderDelivery
 * flag, layered on OrderMethodsInfo. Simple XML annotations fill both classes from input. Each
 * class parcels its base first and then its own fields, and each Parcel constructor reads them
 * back in exactly that order.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.dynamicform.SimpleForm;
import eu.pelravex.vas.impl.dynamicform.SimpleItemsGroup;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ItemsGroupProvider;
import unnamed.ListUtils;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class AvailableDeliveryMethods extends OrderMethodsInfo {

    public static final String AVAILABLE_DELIVERY_METHODS_KEY = "availableDeliveryMethods";

    public static final Parcelable.Creator<AvailableDeliveryMethods> CREATOR = new ClassParcelableCreator<AvailableDeliveryMethods>(AvailableDeliveryMethods.class);

    /**
     * With required = false the element may be absent, in which case methods stays null and
     * getMethods returns null.
     */
    @ElementList(required = false, empty = false)
    private List<DeliveryMethod> methods;
    @Element
    private boolean hasOrderDelivery;

    /**
     * Reads super's fields, then hasOrderDelivery, then the method list. This order must match
     * writeToParcel, or every later field is misread.
     */
    public AvailableDeliveryMethods(Parcel parcel) {
        super(parcel);
        this.hasOrderDelivery = ParcelUtils.readBoolean(parcel);
        this.methods = ParcelUtils.readTypedList(parcel, DeliveryMethod.CREATOR);
    }

    public AvailableDeliveryMethods() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        ParcelUtils.writeBoolean(hasOrderDelivery, parcel);
        parcel.writeTypedList(methods);
    }

    public List<DeliveryMethod> getMethods() {
        return methods;
    }

    public boolean getHasOrderDelivery() {
        return hasOrderDelivery;
    }

    /**
     * One delivery option: two prices, an available flag, three req flags and a SimpleForm of
     * params, whose groups it exposes through ItemsGroupProvider.
     */
    @Json
    public static class DeliveryMethod extends OrderMethod implements ItemsGroupProvider<SimpleItemsGroup> {

        public static final Parcelable.Creator<AvailableDeliveryMethods.DeliveryMethod> CREATOR = new ClassParcelableCreator<AvailableDeliveryMethods.DeliveryMethod>(AvailableDeliveryMethods.DeliveryMethod.class);

        /**
         * Both prices are optional in the input and may be null. The five other elements are
         * required.
         */
        @Element(required = false)
        private BigDecimal priceGross;
        @Element
        private boolean available;
        @Element
        private boolean reqAddress;
        @Element
        private boolean reqPhoneNumber;
        @Element
        private boolean reqTime;
        @Element(required = false)
        private BigDecimal discountedPriceGross;
        @Element
        private SimpleForm params;

        /**
         * Reads priceGross, available, reqAddress, reqPhoneNumber, reqTime, discountedPriceGross,
         * then params. This must match writeToParcel exactly.
         */
        public DeliveryMethod(Parcel parcel) {
            super(parcel);
            this.priceGross = ParcelUtils.readBigDecimal(parcel);
            this.available = ParcelUtils.readBoolean(parcel);
            this.reqAddress = ParcelUtils.readBoolean(parcel);
            this.reqPhoneNumber = ParcelUtils.readBoolean(parcel);
            this.reqTime = ParcelUtils.readBoolean(parcel);
            this.discountedPriceGross = ParcelUtils.readBigDecimal(parcel);
            // readParcelable needs a class loader that can load SimpleForm, so SimpleForm's own
            // loader is passed.
            this.params = parcel.readParcelable(SimpleForm.class.getClassLoader());
        }

        public DeliveryMethod() {
            super();
        }

        /**
         * Requires params to be non-null. Deserialization sets it because the element is required,
         * but an instance from the no-arg constructor has no params until the field is filled.
         */
        @Override
        public List<SimpleItemsGroup> getGroups() {
            return ListUtils.copyOf(params.getGroups());
        }

        public BigDecimal getDiscountedPriceGross() {
            return discountedPriceGross;
        }

        public BigDecimal getPriceGross() {
            return priceGross;
        }

        public boolean getAvailable() {
            return available;
        }

        public boolean getReqTime() {
            return reqTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            ParcelUtils.writeBigDecimal(priceGross, dest);
            ParcelUtils.writeBoolean(available, dest);
            ParcelUtils.writeBoolean(reqAddress, dest);
            ParcelUtils.writeBoolean(reqPhoneNumber, dest);
            ParcelUtils.writeBoolean(reqTime, dest);
            ParcelUtils.writeBigDecimal(discountedPriceGross, dest);
            dest.writeParcelable(params, 0);
        }

        public boolean getReqAddress() {
            return reqAddress;
        }

        public boolean getReqPhoneNumber() {
            return reqPhoneNumber;
        }
    }

}
