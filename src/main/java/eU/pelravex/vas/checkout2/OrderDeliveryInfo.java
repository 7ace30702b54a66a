/*
 * Carries the delivery part of an order: the chosen DeliveryMethod and a discount PriceOption,
 * parceled in that order and read back the same way. The nested DeliveryMethod extends
 * OrderSummaryItem. After JSON parsing, its onDeserialized hook converts the raw deliveryTime map
 * into a DeliveryTimeRange. Only that converted range is written to a parcel, never the map.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import com.google.gson.annotations.JsonAdapter;
import eu.pelravex.vas.deliverytime.DeliveryTime;
import eu.pelravex.vas.deliverytime.DeliveryTimeRange;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.money.HasAmount;
import app.json.MapAdapter;
import app.json.PostDeserializable;

import java.math.BigDecimal;
import java.util.Map;

@Json
public class OrderDeliveryInfo implements Parcelable {

    private PriceOption discountInfo;
    private DeliveryMethod delivery;

    public OrderDeliveryInfo() {
    }

    public OrderDeliveryInfo(Parcel in) {
        this.delivery = in.readParcelable(DeliveryMethod.class.getClassLoader());
        this.discountInfo = in.readParcelable(PriceOption.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DeliveryMethod getDelivery() {
        return delivery;
    }

    /**
     * Creates an empty PriceOption when none was parsed or parceled, and keeps it in the field so
     * callers never get null.
     */
    public PriceOption getDiscountInfo() {
        if (discountInfo == null) {
            discountInfo = new PriceOption();
        }
        return discountInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.delivery, flags);
        dest.writeParcelable(this.discountInfo, flags);
    }

    @Json
    public static class DeliveryMethod extends OrderSummaryItem implements PostDeserializable, HasAmount {

        private String methodCode;
        private String methodName;
        private BigDecimal price;
        /**
         * Raw JSON object parsed by MapAdapter, used only as input to onDeserialized. It is not
         * parceled, so a DeliveryMethod rebuilt from a Parcel has it null.
         */
        @JsonAdapter(MapAdapter.class) private Map<String, Object> deliveryTime;
        /**
         * Filled by onDeserialized from deliveryTime or read from a parcel, and returned by
         * getDeliveryTimes.
         */
        private DeliveryTimeRange deliveryTimes;

        public DeliveryMethod() {
        }

        public DeliveryMethod(Parcel in) {
            // super(in) reads showOnSummary first, and the subclass fields follow. This matches
            // writeToParcel, which also calls super first.
            super(in);
            methodCode = in.readString();
            methodName = in.readString();
            price = ParcelUtils.readBigDecimal(in);
            deliveryTimes = in.readParcelable(DeliveryTimeRange.class.getClassLoader());
        }

        public String getMethodCode() {
            return methodCode;
        }

        public String getMethodName() {
            return methodName;
        }

        /**
         * Exposes price as the HasAmount value.
         */
        @Override
        public BigDecimal getValue3() {
            return price;
        }

        /**
         * Runs after JSON parsing. When deliveryTime is null, deliveryTimes is left unchanged.
         */
        @Override
        public void onDeserialized() {
            if (deliveryTime != null) {
                this.deliveryTimes = DeliveryTimeRange.fromMap(deliveryTime);
            }
        }

        public DeliveryTime getDeliveryTimes() {
            return deliveryTimes;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(methodCode);
            dest.writeString(methodName);
            ParcelUtils.writeBigDecimal(price, dest);
            dest.writeParcelable(deliveryTimes, flags);
        }

        public static final Creator<DeliveryMethod> CREATOR = new ParcelCreator<>(DeliveryMethod.class);
    }

    public static final Creator<OrderDeliveryInfo> CREATOR = new ParcelCreator<>(OrderDeliveryInfo.class);
}
