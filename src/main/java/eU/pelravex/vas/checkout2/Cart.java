/*
 * Models the order summary cart that arrives as JSON: an order header, the product entries, a
 * discount price option and the delivery methods. The nested CartOrderInfo and CartProduct types
 * hold the first two. Each nested type follows the same rule as the outer cart: its Parcel
 * constructor must read fields in exactly the order its writeToParcel writes them. A field added
 * to one must therefore be added at the same position in the other.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;

import com.google.gson.annotations.SerializedName;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

/**
 * Order summary cart. Parcel order is order, products, discountInfo, deliveryMethods, and the
 * constructor must read in the same order.
 */
@Json
public class Cart implements Parcelable {

    private CartOrderInfo order;
    /**
     * The JSON key is "entries" because of SerializedName, so renaming this field does not change
     * the wire name.
     */
    @SerializedName("entries") private List<CartProduct> products;
    private PriceOption discountInfo;
    private DeliveryMethods deliveryMethods;

    public Cart() {
    }

    public Cart(Parcel in) {
        order = in.readParcelable(CartOrderInfo.class.getClassLoader());
        // Pairs with writeTypedList below and rebuilds each entry through CartProduct.CREATOR.
        products = ParcelUtils.readTypedList(in, CartProduct.CREATOR);
        discountInfo = in.readParcelable(PriceOption.class.getClassLoader());
        deliveryMethods = in.readParcelable(DeliveryMethods.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates an empty PriceOption when none came from JSON or a parcel, so callers never get null
     * here. The new instance is kept in the field, so later writeToParcel calls write it.
     */
    public PriceOption getDiscountInfo() {
        if (discountInfo == null) {
            discountInfo = new PriceOption();
        }
        return discountInfo;
    }

    /**
     * Unlike getDiscountInfo, this getter and the two below return the field as it is, which is
     * null when the JSON or parcel lacked it.
     */
    public CartOrderInfo getOrder() {
        return this.order;
    }

    public List<CartProduct> getProducts() {
        return this.products;
    }

    public DeliveryMethods getDeliveryMethods() {
        return deliveryMethods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order, flags);
        dest.writeTypedList(this.products);
        dest.writeParcelable(this.discountInfo, flags);
        dest.writeParcelable(this.deliveryMethods, flags);
    }

    @Json
    public static class CartOrderInfo implements Parcelable, Identifiable2 {

        private long id;
        private BigDecimal productsPriceGross;
        private boolean visible;

        public CartOrderInfo() {
        }

        /**
         * Reads id, then price, then the flag, mirroring writeToParcel. The BigDecimal and boolean
         * go through ParcelUtils on both sides.
         */
        public CartOrderInfo(Parcel in) {
            id = in.readLong();
            productsPriceGross = ParcelUtils.readBigDecimal(in);
            visible = ParcelUtils.readBoolean(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public BigDecimal getProductsPriceGross() {
            return this.productsPriceGross;
        }

        public boolean isVisible() {
            return this.visible;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            ParcelUtils.writeBigDecimal(this.productsPriceGross, dest);
            ParcelUtils.writeBoolean(this.visible, dest);
        }

        @Override
        public long getId() {
            return id;
        }

        public static final Creator<CartOrderInfo> CREATOR = new ParcelCreator<>(CartOrderInfo.class);
    }

    @Json
    public static class CartProduct implements Parcelable, Named, QuantityProvider, Identifiable2 {

        private String variantName;
        private long id;
        /**
         * Kept as BigDecimal, so non-integer quantities can be represented.
         */
        private BigDecimal quantity;
        private BigDecimal priceGross;
        private BigDecimal valueGross;
        private String unitName;
        private String paramsDescription;
        private String productName;

        public CartProduct() {
        }

        /**
         * The read order is id, productName, quantity, unitName, priceGross, valueGross,
         * variantName, paramsDescription. This differs from the field declaration order, so match
         * writeToParcel, not the declarations.
         */
        protected CartProduct(Parcel in) {
            id = in.readLong();
            productName = in.readString();
            quantity = ParcelUtils.readBigDecimal(in);
            unitName = in.readString();
            priceGross = ParcelUtils.readBigDecimal(in);
            valueGross = ParcelUtils.readBigDecimal(in);
            variantName = in.readString();
            paramsDescription = in.readString();
        }

        @Override
        public long getId() {
            return this.id;
        }

        @Override
        public String getName() {
            return this.productName;
        }

        @Override
        public BigDecimal getQuantity() {
            return this.quantity;
        }

        public BigDecimal getPriceGross() {
            return this.priceGross;
        }

        public BigDecimal getValueGross() {
            return this.valueGross;
        }

        public String getUnitName() {
            return this.unitName;
        }

        public String getParamsDescription() {
            return this.paramsDescription;
        }

        public String getVariantName() {
            return variantName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(productName);
            ParcelUtils.writeBigDecimal(quantity, dest);
            dest.writeString(unitName);
            ParcelUtils.writeBigDecimal(priceGross, dest);
            ParcelUtils.writeBigDecimal(valueGross, dest);
            dest.writeString(variantName);
            dest.writeString(paramsDescription);
        }

        public static final Creator<CartProduct> CREATOR = new ParcelCreator<>(CartProduct.class);
    }

    public static final Creator<Cart> CREATOR = new ParcelCreator<>(Cart.class);
}
