/*
 * Holds the cart summary values: item count, gross price, a delivery-from amount, an order-enabled
 * flag and a warning message. An instance is built either with the no-argument constructor or from
 * a Parcel. Each value is exposed through one of the interfaces it implements, with the gross
 * price served as the price value and the warning served as the message.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import unnamed.SummaryInfo;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CartSummaryInfo;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriceValueProvider;
import unnamed.MessageActionParam;
import unnamed.MessageProvider;

@Json
public class CartSummary implements Parcelable, SummaryInfo, CartSummaryInfo, PriceValueProvider, MessageActionParam, MessageProvider {
    public static final Parcelable.Creator<CartSummary> CREATOR = new ClassParcelableCreator<CartSummary>(
            CartSummary.class);

    private int itemsCount;

    private BigDecimal priceGross;

    private BigDecimal deliveryFrom;

    private boolean orderEnabled;

    private String warningMessage;

    /**
     * Reads in exactly the order writeToParcel writes: count, gross price, flag, message, then
     * delivery-from. Reordering either side shifts every later field.
     */
    public CartSummary(Parcel source) {
        itemsCount = source.readInt();
        priceGross = ParcelUtils.readBigDecimal(source);
        orderEnabled = ParcelUtils.readBoolean(source);
        warningMessage = source.readString();
        deliveryFrom = ParcelUtils.readBigDecimal(source);
    }

    public CartSummary() {
    }

    @Override
    public BigDecimal getDeliveryFrom() {
        return deliveryFrom;
    }

    @Override
    public int getItemsCount() {
        return itemsCount;
    }

    @Override
    public boolean isOrderEnabled() {
        return orderEnabled;
    }

    @Override
    public String getMessage() {
        return warningMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemsCount);
        ParcelUtils.writeBigDecimal(priceGross, dest);
        ParcelUtils.writeBoolean(orderEnabled, dest);
        dest.writeString(warningMessage);
        ParcelUtils.writeBigDecimal(deliveryFrom, dest);
    }

    /**
     * This is the only accessor for priceGross, which has no getter of its own name.
     */
    @Override
    public BigDecimal getPriceValue() {
        return priceGross;
    }
}
