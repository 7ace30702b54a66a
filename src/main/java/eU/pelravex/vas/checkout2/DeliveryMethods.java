/*
 * Adds a delivery flag and a list of delivery methods on top of PaymentSettings. Each
 * DeliveryMethod is a PriceItem with gross and discounted prices, an availability flag, three
 * flags for what the method needs, and a FormContainer of parameters. That container's choice
 * groups are exposed through Groupable. Both classes write their parent's data first, and their
 * Parcel constructors read fields back in exactly the order writeToParcel writes them.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import grouping.Groupable;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.dynamicform.FormChoiceGroup;
import eu.pelravex.vas.dynamicform.FormContainer;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

@Json
public class DeliveryMethods extends PaymentSettings {
    private boolean hasOrderDelivery;
    private List<DeliveryMethod> methods;

    public static final Parcelable.Creator<DeliveryMethods> CREATOR = new ParcelCreator<>(DeliveryMethods.class);

    public DeliveryMethods() {
    }

    public DeliveryMethods(Parcel in) {
        super(in);
        // Read right after the parent data and before the list, matching the two writes that
        // follow super in writeToParcel.
        hasOrderDelivery = ParcelUtils.readBoolean(in);
        methods = ParcelUtils.readTypedList(in, DeliveryMethod.CREATOR);
    }

    public List<DeliveryMethod> getMethods() {
        return methods;
    }

    public boolean isOrderDelivery() {
        return hasOrderDelivery;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        ParcelUtils.writeBoolean(hasOrderDelivery, out);
        out.writeTypedList(methods);
    }

    @Json
    public static class DeliveryMethod extends PriceItem implements Groupable<FormChoiceGroup> {
        private BigDecimal priceGross;
        private FormContainer params;
        private boolean available;
        private boolean reqAddress;
        private boolean reqPhoneNumber;
        private boolean reqTime;
        private BigDecimal discountedPriceGross;

        public static final Parcelable.Creator<DeliveryMethod> CREATOR = new ParcelCreator<>(DeliveryMethod.class);

        public DeliveryMethod() {

        }

        public DeliveryMethod(Parcel in) {
            super(in);
            // The order is gross price, available, address, phone, time, discounted price and then
            // params. It has to match writeToParcel, because Parcel fields carry no names.
            priceGross = ParcelUtils.readBigDecimal(in);
            available = ParcelUtils.readBoolean(in);
            reqAddress = ParcelUtils.readBoolean(in);
            reqPhoneNumber = ParcelUtils.readBoolean(in);
            reqTime = ParcelUtils.readBoolean(in);
            discountedPriceGross = ParcelUtils.readBigDecimal(in);
            // params is read last, with the FormContainer class loader, to pair with
            // writeParcelable at the end of writeToParcel.
            params = in.readParcelable(FormContainer.class.getClassLoader());
        }

        public boolean isReqTime() {
            return reqTime;
        }

        public BigDecimal getPriceGross() {
            return priceGross;
        }

        public boolean isReqAddress() {
            return reqAddress;
        }

        @Override
        public List<FormChoiceGroup> getGroups() {
            // The choice groups come from the params form, passed through Lists.nonNullList before
            // they are handed to grouping code.
            return Lists.nonNullList(params.getGroups());
        }

        public boolean isReqPhoneNumber() {
            return reqPhoneNumber;
        }

        public boolean isAvailable() {
            return available;
        }

        public BigDecimal getDiscountedPriceGross() {
            return discountedPriceGross;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            ParcelUtils.writeBigDecimal(priceGross, out);
            ParcelUtils.writeBoolean(available, out);
            ParcelUtils.writeBoolean(reqAddress, out);
            ParcelUtils.writeBoolean(reqPhoneNumber, out);
            ParcelUtils.writeBoolean(reqTime, out);
            ParcelUtils.writeBigDecimal(discountedPriceGross, out);
            // The flag value 0 passes no special parcel flags when the form is written.
            out.writeParcelable(params, 0);
        }
    }
}
