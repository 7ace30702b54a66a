/*
 * Describes an order as a head record, its product lines and an optional discount, and parcels all
 * three. The nested Order and Product are Parcelables whose Parcel constructors read fields in the
 * order their writeToParcel writes them. hasDiscount reports whether a discount is stored.
 * getDiscountInfo creates an empty one on its first call, so hasDiscount must be checked before
 * getDiscountInfo to see the state as received.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.Identifiable2;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.Quantified;

@Json
public class OrderSummary implements Parcelable {
    public static final Creator<OrderSummary> CREATOR = new ClassParcelableCreator<OrderSummary>(OrderSummary.class);

    private Order order;
    /**
     * In JSON this list is named entries, while the field keeps the name products.
     */
    @SerializedName (value = "entries")
    private List<Product> products;
    private OrderDiscountInfo discountInfo;

    public OrderSummary(Parcel in) {
        order = in.readParcelable(Order.class.getClassLoader());
        // readTypedList with Product.CREATOR pairs with writeTypedList in writeToParcel.
        products = ParcelUtils.readTypedList(in, Product.CREATOR);
        discountInfo = in.readParcelable(OrderDiscountInfo.class.getClassLoader());
    }

    public OrderSummary() {

    }

    public OrderSummary(Order order, List<Product> products, OrderDiscountInfo discountInfo) {
        this.order = order;
        this.products = products;
        this.discountInfo = discountInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(order, flags);
        dest.writeTypedList(products);
        dest.writeParcelable(discountInfo, flags);
    }

    public Order getOrder() {
        return order;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Checks the raw field. For a summary parsed without a discount this is false, but after a
     * single getDiscountInfo call it becomes true.
     */
    public boolean hasDiscount() {
        return discountInfo != null;
    }

    /**
     * The result is never null. The new empty discount is stored, so it is returned again and
     * parceled from then on.
     */
    public OrderDiscountInfo getDiscountInfo() {
        if (discountInfo == null) {
            this.discountInfo = new OrderDiscountInfo();
        }
        return discountInfo;
    }

    /**
     * The head record of the order holds an id, the gross products price and a visibility flag,
     * and it is parceled as a long, a BigDecimal and a boolean in that order. The id can still be
     * changed through setId after construction.
     */
    @Json
    public static class Order implements Parcelable, Identifiable2 {
        public static final Creator<Order> CREATOR = new ClassParcelableCreator<Order>(Order.class);

        private long id;
        private BigDecimal productsPriceGross;
        private boolean visible;

        /**
         * Reads in the same order as writeToParcel: id, price, then flag.
         */
        public Order(Parcel in) {
            id = in.readLong();
            productsPriceGross = ParcelUtils.readBigDecimal(in);
            visible = ParcelUtils.readBoolean(in);
        }

        public Order() {

        }

        public Order(long id, BigDecimal productsPriceGross, boolean visible) {
            this.id = id;
            this.productsPriceGross = productsPriceGross;
            this.visible = visible;
        }

        public BigDecimal getProductsPriceGross() {
            return productsPriceGross;
        }

        @Override
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isVisible() {
            return visible;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            ParcelUtils.writeBigDecimal(productsPriceGross, dest);
            ParcelUtils.writeBoolean(visible, dest);
        }
    }

    /**
     * One product line: id, name, quantity with its unit name, variant name, gross price and gross
     * value. All seven fields are parceled.
     */
    @Json
    public static class Product implements Parcelable, Identifiable2, Named, Quantified {

        public static final Creator<Product> CREATOR = new ClassParcelableCreator<Product>(Product.class);

        private long id;
        private String productName;
        private BigDecimal quantity;
        private String variantName;
        private String unitName;
        private BigDecimal priceGross;
        private BigDecimal valueGross;

        /**
         * Reads unitName before priceGross and reads variantName last, which is not the order the
         * fields are declared in. This sequence must stay identical to writeToParcel.
         */
        public Product(Parcel in) {
            id = in.readLong();
            productName = in.readString();
            quantity = ParcelUtils.readBigDecimal(in);
            unitName = in.readString();
            priceGross = ParcelUtils.readBigDecimal(in);
            valueGross = ParcelUtils.readBigDecimal(in);
            variantName = in.readString();
        }

        public Product() {

        }

        /**
         * The arguments come in a different order from the parcel: variantName is fourth here but
         * last in the parcel, and unitName follows it here.
         */
        public Product(long id, String productName, BigDecimal quantity, String variantName, String unitName, BigDecimal priceGross, BigDecimal valueGross) {
            this.id = id;
            this.productName = productName;
            this.quantity = quantity;
            this.variantName = variantName;
            this.unitName = unitName;
            this.priceGross = priceGross;
            this.valueGross = valueGross;
        }

        public BigDecimal getPriceGross() {
            return priceGross;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        @Override
        public BigDecimal getQuantity() {
            return quantity;
        }

        public String getUnitName() {
            return unitName;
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
        }

        public BigDecimal getValueGross() {
            return valueGross;
        }
    }
}
