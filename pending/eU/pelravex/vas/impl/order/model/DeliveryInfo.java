/*
 * Groups the delivery choice and the discount of an order, and parcels both as nested Parcelables
 * in a fixed order. The nested Delivery receives deliveryTime as a raw map through
 * DeliveryTimeAdapter, and onDeserialized turns that map into a DeliveryTimeObject. Only the
 * converted form is parceled, so after a parcel round trip the map is gone and getDeliveryTimes is
 * the accessor that still works.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.deliverytime.DeliveryTime;
import eu.pelravex.vas.impl.deliverytime.DeliveryTimeObject;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DeliveryDetails;
import unnamed.DeliveryTimeAdapter;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriceValue;

@Json
public class DeliveryInfo implements Parcelable {

    public static final Creator<DeliveryInfo> CREATOR = new ClassParcelableCreator<DeliveryInfo>(DeliveryInfo.class);

    private Delivery delivery;
    private OrderDiscountInfo discountInfo;

    public DeliveryInfo(Parcel in) {
        delivery = in.readParcelable(Delivery.class.getClassLoader());
        discountInfo = in.readParcelable(OrderDiscountInfo.class.getClassLoader());
    }

    public DeliveryInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(delivery, flags);
        dest.writeParcelable(discountInfo, flags);
    }

    public Delivery getDelivery() {
        return delivery;
    }

    /**
     * The result is never null. When no discount was deserialized or parceled, an empty
     * OrderDiscountInfo is created and stored, so later calls return that same object and
     * writeToParcel writes it too.
     */
    public OrderDiscountInfo getDiscountInfo() {
        if (this.discountInfo == null) {
            this.discountInfo = new OrderDiscountInfo();
        }
        return this.discountInfo;
    }

    @Json
    public static class Delivery extends BaseOrderStepInfo implements DeliveryDetails, PriceValue {

        public static final Creator<Delivery> CREATOR = new ClassParcelableCreator<Delivery>(Delivery.class);

        @JsonAdapter(DeliveryTimeAdapter.class)
        private Map<String, Object> deliveryTime;
        private String methodCode;
        private String methodName;
        private BigDecimal price;
        private DeliveryTimeObject deliveryTimes;

        /**
         * Reads the superclass state first, then its own fields in the order writeToParcel writes
         * them. The raw deliveryTime map is neither read here nor written.
         */
        public Delivery(Parcel in) {
            super(in);
            methodCode = in.readString();
            methodName = in.readString();
            price = ParcelUtils.readBigDecimal(in);
            deliveryTimes = in.readParcelable(DeliveryTimeObject.class.getClassLoader());
        }

        public Delivery() {

        }

        /**
         * Converts the adapter-produced map into deliveryTimes. When no map was set, deliveryTimes
         * is left as it was, which is null on a freshly deserialized object.
         */
        @Override
        public void onDeserialized() {
            if (deliveryTime != null) {
                deliveryTimes = DeliveryTimeObject.fromMap(deliveryTime);
            }
        }

        public DeliveryTime getDeliveryTimes() {
            return deliveryTimes;
        }

        @Override
        public BigDecimal getPriceValue() {
            return price;
        }

        public String getMethodCode() {
            return methodCode;
        }

        public String getMethodName() {
            return methodName;
        }

        /**
         * Parent state goes first to mirror the Parcel constructor. Only deliveryTimes is written,
         * not the deliveryTime map.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(methodCode);
            dest.writeString(methodName);
            ParcelUtils.writeBigDecimal(price, dest);
            dest.writeParcelable(this.deliveryTimes, flags);
        }
    }
}
