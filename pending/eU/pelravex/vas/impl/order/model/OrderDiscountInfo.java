/*
 * Holds an order discount as a discounted price and a description. Both fields are parceled,
 * description first and price second, with the price going through ParcelUtils. The no-argument
 * constructor yields an instance with both fields null, which DeliveryInfo and OrderSummary hand
 * out in place of a missing discount.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DiscountDetails;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class OrderDiscountInfo implements Parcelable, DiscountDetails {
    public static final Creator<OrderDiscountInfo> CREATOR = new ClassParcelableCreator<>(OrderDiscountInfo.class);

    private String description;
    private BigDecimal discountedPrice;

    public OrderDiscountInfo() {

    }

    public OrderDiscountInfo(BigDecimal discountedPrice, String description) {
        this.discountedPrice = discountedPrice;
        this.description = description;
    }

    /**
     * Reads the description before the price, matching writeToParcel. Changing the order on only
     * one side would misread the parcel.
     */
    public OrderDiscountInfo(Parcel source) {
        description = source.readString();
        discountedPrice = ParcelUtils.readBigDecimal(source);
    }

    @Override
    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        ParcelUtils.writeBigDecimal(discountedPrice, dest);
    }
}
