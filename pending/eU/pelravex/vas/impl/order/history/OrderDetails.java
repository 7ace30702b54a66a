/*
 * Holds the details of one order as read from JSON: an Order header, a list of Product entries and
 * a list of History status changes. Each of the three nested types writes its fields to a Parcel,
 * and its Parcel constructor reads them back in exactly the same order. Any field added must
 * therefore go in at the same position on both sides. Product exposes its data through several
 * item interfaces and builds its quantity configuration lazily from its unit. Order turns stored
 * integer codes into CancelMode and ResumeMode values.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.bm.CancelMode;
import eu.pelravex.vas.bm.ResumeMode;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.product.model.ProductUnit;
import eu.pelravex.vas.product.purchase.OrderMode;
import eu.pelravex.vas.product.purchase.ProductOrderConfig;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityConfig;
import eu.pelravex.vas.quantity.QuantityUnit;
import eu.pelravex.vas.quantity.SimpleQuantityConfig;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import unnamed.ArgsQuantityFactory;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ConstantValues;
import unnamed.DataContainer;
import unnamed.DefaultQuantityFactory;
import unnamed.EnumLookup;
import unnamed.HistoryCreator;
import eu.pelravex.vas.model.IdentifiedItem;
import unnamed.ItemWithPrice;
import unnamed.LazyValues;
import eu.pelravex.vas.functional.LazyValue;
import unnamed.OptionsInfo;
import unnamed.OrderDetailsCreator;
import unnamed.OrderableItem;
import unnamed.ParcelQuantityFactory;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ParamsAdapter;
import unnamed.QuantityItem;

/**
 * Szczegoly zamowienia
 */
@Json
public class OrderDetails implements Parcelable, DataContainer<OrderDetails.Product> {

    /**
     * Parcel creation goes through OrderDetailsCreator rather than the generic
     * ClassParcelableCreator used by the nested Product and Order types.
     */
    public static final Parcelable.Creator<OrderDetails> CREATOR = new OrderDetailsCreator();
    private List<OrderDetails.History> history;
    private OrderDetails.Order order;
    private List<OrderDetails.Product> entries;

    /**
     * Reads history, order and entries in the same order writeToParcel writes them; readParcelable
     * needs the Order class loader to instantiate the stored Order.
     */
    public OrderDetails(Parcel source) {
        history = ParcelUtils.readCollection(source, OrderDetails.History.CREATOR);
        order = source.readParcelable(OrderDetails.Order.class.getClassLoader());
        entries = ParcelUtils.readCollection(source, OrderDetails.Product.CREATOR);
    }

    /**
     * Leaves history, order and entries null until they are filled in another way.
     */
    public OrderDetails() {
    }

    public OrderDetails(OrderDetails.Order order, List<OrderDetails.Product> entries, List<OrderDetails.History> history) {
        this.order = order;
        this.entries = entries;
        this.history = history;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order history, order, entries must match the Parcel constructor, or every
        // later field is read from the wrong position.
        dest.writeTypedList(history);
        dest.writeParcelable(order, flags);
        dest.writeTypedList(entries);
    }

    public OrderDetails.Order getOrder() {
        return order;
    }

    public List<OrderDetails.Product> getEntries() {
        return entries;
    }

    public List<OrderDetails.History> getHistory() {
        return history;
    }

    /**
     * The products are what a generic consumer of this DataContainer sees as its data.
     */
    @Override
    public List<OrderDetails.Product> getData() {
        return getEntries();
    }

    /**
     * One status change in the order's history, holding a date, free-text notes and a status
     * string, and ordered by its date.
     */
    @Json
    public static class History implements Parcelable, Comparable {

        public static final Parcelable.Creator<OrderDetails.History> CREATOR = new HistoryCreator();
        private Calendar date;
        private String notes;
        private String status;

        /**
         * Casts the argument to History, so comparing with any other type throws
         * ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public int compareTo(Object another) {
            return compareByDate((OrderDetails.History) another);
        }

        public History(Parcel source) {
            date = ParcelUtils.readCalendar(source);
            notes = source.readString();
            status = source.readString();
        }

        public History() {
        }

        /**
         * Equal entries give 0 without touching the dates. Otherwise both dates must be non-null,
         * or Calendar.compareTo throws NullPointerException.
         */
        public int compareByDate(OrderDetails.History another) {
            return equals(another) ? 0 : date.compareTo(another.date);
        }

        /**
         * Two entries are equal when date, notes and status all match, with null matching only
         * null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            OrderDetails.History history = (OrderDetails.History) o;

            if (date != null ? !date.equals(history.date) : history.date != null)
                return false;
            if (notes != null ? !notes.equals(history.notes) : history.notes != null)
                return false;
            if (status != null ? !status.equals(history.status) : history.status != null)
                return false;

            return true;
        }

        /**
         * Mixes the same three fields that equals compares, so equal entries always hash alike.
         */
        @Override
        public int hashCode() {
            int result = date != null ? date.hashCode() : 0;
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (notes != null ? notes.hashCode() : 0);
            return result;
        }

        public Calendar getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }

        public String getNotes() {
            return notes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes date, notes and status in that order, matching History(Parcel). The Calendar goes
         * through ParcelUtils on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeCalendar(date, dest);
            dest.writeString(notes);
            dest.writeString(status);
        }
    }

    /**
     * One ordered product line. Prices, value and tax rate are kept as strings, the amount as a
     * BigDecimal with its ProductUnit, and extra options in a parameter map.
     */
    @Json
    public static class Product implements Parcelable, QuantityItem, IdentifiedItem, OrderableItem, ItemWithPrice {

        public static final Parcelable.Creator<OrderDetails.Product> CREATOR = new ClassParcelableCreator<>(OrderDetails.Product.class);
        /**
         * Never written to the Parcel. Each constructor installs this value itself: the default
         * and Parcel constructors install a lazy one built on the first getSimpleQuantityConfig
         * call.
         */
        @JsonField
        private LazyValue<SimpleQuantityConfig> quantityConfig;
        private long productId;
        private Long variantId;
        private ProductOrderConfig orderConfig;
        private String description;
        private String productName;
        private BigDecimal quantity;
        private String priceGross;
        private String valueGross;
        private String taxRate;
        /**
         * ParamsAdapter controls how the parameter map is read from and written to JSON.
         */
        @JsonAdapter(value = ParamsAdapter.class)
        private Map<String, Object> params;
        private ProductUnit unit;

        /**
         * The factory receives this instance, and the configuration is computed only when first
         * requested rather than during construction.
         */
        public Product() {
            quantityConfig = LazyValues.lazy(DefaultQuantityFactory.create(this));
        }

        public Product(long productId, Long variantId, ProductOrderConfig orderConfig, String description, String productName,
                       BigDecimal quantity, String priceGross, String valueGross, String taxRate, Map<String, Object> params, ProductUnit unit,
                       SimpleQuantityConfig quantityConfig) {
            this.quantityConfig = LazyValues.lazy(ArgsQuantityFactory.create(this));
            this.productId = productId;
            this.variantId = variantId;
            this.orderConfig = orderConfig;
            this.description = description;
            this.productName = productName;
            this.quantity = quantity;
            this.priceGross = priceGross;
            this.valueGross = valueGross;
            this.taxRate = taxRate;
            this.params = params;
            this.unit = unit;
            // Replaces the lazy value assigned at the top of this constructor, so the instance
            // ends up holding ConstantValues.of built around the supplied configuration.
            this.quantityConfig = ConstantValues.of(quantityConfig);

        }

        /**
         * Uses the unit's minimum and start quantities with SimpleQuantityConfig.DEFAULT_MAX_VALUE
         * as the maximum. The unit must be non-null here.
         */
        private SimpleQuantityConfig createQuantityConfig() {
            return new SimpleQuantityConfig(unit.getMinQuantity(), SimpleQuantityConfig.DEFAULT_MAX_VALUE, unit.getStartQuantity(), unit);
        }

        public String getTaxRate() {
            return taxRate;
        }

        @Override
        public SimpleQuantityConfig getSimpleQuantityConfig() {
            // Delegates to whichever value the constructor installed; a lazy one runs its factory
            // on the first call.
            return quantityConfig.get();
        }

        @Override
        public String getUnitName() {
            // unit must be non-null, or this throws NullPointerException.
            return this.unit.getName();
        }

        @Override
        public QuantityUnit getQuantityUnit() {
            return unit;
        }

        /**
         * The field order must match Product(Parcel): id, variant, description, name, quantity,
         * price, value, tax rate, params, order config, unit. The quantity configuration is not
         * written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.productId);
            // writeValue is used because variantId may be null, which writeLong cannot carry.
            dest.writeValue(this.variantId);
            dest.writeString(this.description);
            dest.writeString(this.productName);
            ParcelUtils.writeBigDecimal(quantity, dest);
            dest.writeString(this.priceGross);
            dest.writeString(this.valueGross);
            dest.writeString(this.taxRate);
            ParcelUtils.writeMap(params, dest);
            dest.writeParcelable(this.orderConfig, 0);
            dest.writeParcelable(this.unit, 0);
        }

        /**
         * Reads fields in the order writeToParcel writes them, then relies on
         * ParcelQuantityFactory to rebuild the quantity configuration lazily.
         */
        public Product(Parcel in) {
            quantityConfig = LazyValues.lazy(ParcelQuantityFactory.create(this));
            this.productId = in.readLong();
            // readValue returns the boxed Long, or null when null was written.
            this.variantId = (Long) in.readValue(Long.class.getClassLoader());
            this.description = in.readString();
            this.productName = in.readString();
            this.quantity = ParcelUtils.readBigDecimal(in);
            this.priceGross = in.readString();
            this.valueGross = in.readString();
            this.taxRate = in.readString();
            this.params = ParcelUtils.readMap(in);
            this.orderConfig = in.readParcelable(ProductOrderConfig.class.getClassLoader());
            this.unit = in.readParcelable(ProductUnit.class.getClassLoader());
        }

        @Override
        public long getId() {
            return productId;
        }

        @Override
        public Long getVariantId() {
            return variantId;
        }

        public void setVariantId(Long variantId) {
            this.variantId = variantId;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Pairs the stored amount with the unit; neither is checked for null here.
         */
        public Quantity asQuantity() {
            return new Quantity(quantity, unit);
        }

        /**
         * Keeps only the numeric value, so the unit carried by the given Quantity is not stored.
         */
        public void setQuantity(Quantity quantity) {
            this.quantity = quantity.getValue();

        }

        @Override
        public Map<String, Object> getParameters() {
            return params;
        }

        public void setParameters(Map<String, Object> params) {
            this.params = params;
        }

        public BigDecimal getQuantityAmount() {
            return quantity;
        }

        public String getPriceGross() {
            return priceGross;
        }

        public String getValueGross() {
            return valueGross;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public OptionsInfo getOptionsInfo() {
            return orderConfig;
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

        /**
         * Always null here; the gross price exists only as the priceGross string.
         */
        @Override
        public BigDecimal getPriceValue() {
            return null;
        }

        /**
         * Returns the same object as getSimpleQuantityConfig, exposed through the wider
         * QuantityConfig type.
         */
        @Override
        public QuantityConfig getQuantityConfig() {
            return getSimpleQuantityConfig();
        }

        /**
         * orderConfig must be non-null, or this throws NullPointerException.
         */
        @Override
        public OrderMode getOrderMode() {
            return orderConfig.getOrderMode();
        }

        /**
         * Each of these three static helpers returns a new configuration from createQuantityConfig
         * for the given product.
         */
        public static SimpleQuantityConfig quantityConfigForProduct(OrderDetails.Product product) {
            return product.createQuantityConfig();
        }

        public static SimpleQuantityConfig quantityConfigOfProduct(OrderDetails.Product product) {
            return product.createQuantityConfig();
        }

        public static SimpleQuantityConfig quantityConfigFromProduct(OrderDetails.Product product) {
            return product.createQuantityConfig();
        }
    }

    /**
     * Header of the order: merchant, number, status, date and delivery time text, delivery and
     * payment method names, and price totals as strings. It also holds integer codes for the
     * cancel and resume modes.
     */
    @Json
    public static class Order implements Parcelable {

        public static final Parcelable.Creator<OrderDetails.Order> CREATOR = new ClassParcelableCreator<>(OrderDetails.Order.class);
        private int cancelMode;
        private String deliveryMethodName;
        private String deliveryPriceGross;
        private String merchantName;
        private String number;
        private String paymentMethodName;
        private String paymentPriceGross;
        private String productsPriceGross;
        private int resumeMode;
        private String status;
        private String totalPriceGross;
        private String totalPriceNet;
        private Calendar date;
        private String deliveryTimeInfo;

        /**
         * Reads fields in the order writeToParcel writes them; a new field must be added at the
         * same position in both methods.
         */
        public Order(Parcel source) {
            cancelMode = source.readInt();
            deliveryMethodName = source.readString();
            deliveryPriceGross = source.readString();
            merchantName = source.readString();
            number = source.readString();
            paymentMethodName = source.readString();
            paymentPriceGross = source.readString();
            productsPriceGross = source.readString();
            resumeMode = source.readInt();
            status = source.readString();
            totalPriceGross = source.readString();
            totalPriceNet = source.readString();
            date = ParcelUtils.readCalendar(source);
            deliveryTimeInfo = source.readString();
        }

        public Order() {
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getTotalPriceNet() {
            return totalPriceNet;
        }

        public String getDeliveryMethodName() {
            return deliveryMethodName;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public String getProductsPriceGross() {
            return productsPriceGross;
        }

        public String getDeliveryPriceGross() {
            return deliveryPriceGross;
        }

        public String getPaymentPriceGross() {
            return paymentPriceGross;
        }

        public String getTotalPriceGross() {
            return totalPriceGross;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Maps the stored int code through EnumLookup.valueOrDefault against CancelMode.VALUES,
         * passing NOT_ALLOWED as the fallback.
         */
        public CancelMode getCancelMode() {
            return EnumLookup.valueOrDefault(cancelMode, CancelMode.VALUES, CancelMode.NOT_ALLOWED);
        }

        public String getNumber() {
            return number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same lookup for resumeMode against ResumeMode.VALUES, with IMPOSSIBLE as the fallback.
         */
        public ResumeMode getResumeMode() {
            return EnumLookup.valueOrDefault(resumeMode, ResumeMode.VALUES, ResumeMode.IMPOSSIBLE);
        }

        public Calendar getDate() {
            return date;
        }

        public String getDeliveryTimeInfo() {
            return deliveryTimeInfo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two mode fields are written as raw ints, not as the enum values their getters
            // return.
            dest.writeInt(cancelMode);
            dest.writeString(deliveryMethodName);
            dest.writeString(deliveryPriceGross);
            dest.writeString(merchantName);
            dest.writeString(number);
            dest.writeString(paymentMethodName);
            dest.writeString(paymentPriceGross);
            dest.writeString(productsPriceGross);
            dest.writeInt(resumeMode);
            dest.writeString(status);
            dest.writeString(totalPriceGross);
            dest.writeString(totalPriceNet);
            ParcelUtils.writeCalendar(date, dest);
            dest.writeString(deliveryTimeInfo);
        }
    }
}
