/*
 * Models the favourites payload that is read from JSON and passed between components as
 * Parcelable: a list of embedded apps and a list of products. List and count access go through
 * products only, and items is just carried along. FavouriteProduct extends ItemReference, so its
 * parcel starts with the inherited item id, followed by the annotated fields and then the manually
 * written values, in a fixed order that reading must mirror. FavouriteProduct exposes its data
 * through several order, label and variant interfaces, mostly by delegating to its fields or to
 * orderConfig.
 */
package eu.pelravex.vas.impl.favourites;

import app.json.JsonExclude;
import app.json.MapAdapter;
import app.json.TypedValueAdapter;

import app.parcel.ParcelCreator;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.amount.Flags;
import eu.pelravex.vas.amount.VariantDescriptor;
import eu.pelravex.vas.amount2.Labeled;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.context.SimpleContext;
import eu.pelravex.vas.common.ItemList;
import eu.pelravex.vas.common.Timed;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order2.OrderSettings;
import eu.pelravex.vas.order2.OrderStage;
import eu.pelravex.vas.fraudcase.AttemptPolicy;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import ui.product.OrderLineUtils;

/**
 * Holds favourite products and embedded apps.
 */
@Json
public class FavouriteItems implements ItemList<FavouriteItems.FavouriteProduct>, CountProvider, Parcelable {
    /**
     * Written to and read from the parcel before products; that order must stay the same on both
     * sides.
     */
    private List<EmbeddedAppItem> items;
    private List<FavouriteProduct> products;

    public FavouriteItems(Parcel in) {
        items = ParcelUtils.readTypedList(in, EmbeddedAppItem.CREATOR);
        products = ParcelUtils.readTypedList(in, FavouriteProduct.CREATOR);
    }

    public FavouriteItems(){}

    /**
     * Same list as getProducts; the list interface sees products only, never the embedded apps.
     */
    @Override
    public List<FavouriteProduct> getItems() {
        return products;
    }

    public List<FavouriteProduct> getProducts() {
        return products;
    }

    /**
     * Counts products only; it dereferences the list, so products must be set first.
     */
    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses such as FavouriteShopLists define their own CREATOR and write their extra lists
     * after this class's two lists.
     */
    public static final Creator<FavouriteItems> CREATOR = new ParcelCreator<>(FavouriteItems.class);
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeTypedList(products);
    }

    @Json
    public static class FavouriteProduct extends ItemReference implements WithDescription, OrderProductContract, HasLabel, VariantDescriptor, Labeled {
        /**
         * Neither serialized to JSON nor parcelled; it is rebuilt from unit and status when
         * getConfig first asks for it, after a constructor has filled those fields.
         */
        @JsonExclude
        private LazySupplier<QuantityState> quantityConfig = LazySupplier.of(this::buildQuantityConfig);
        @ParcelField
        private long productId;
        @ParcelField
        private String productName;
        @ParcelField
        private String variantName;
        /**
         * Nullable variant id, exposed as the linked id.
         */
        @ParcelField
        private Long variantId;
        @ParcelField
        private String paramsDescription;

        @JsonAdapter(MapAdapter.class)
        private Map<String, Object> savedParamsValues;

        /**
         * Left out of JSON but kept in the parcel, so a quantity set on the client survives
         * parcelling.
         */
        @JsonExclude
        private BigDecimal quantity;

        @ParcelField
        private String icon;

        @ParcelField
        private String availability;

        @ParcelField
        private BigDecimal priceGross;

        private ProductUnit unit;

        private ProductStatus status;

        private OrderSettings orderConfig;

        public FavouriteProduct() {
        }

        @Override
        public QuantityConfig getConfig() {
            return quantityConfig.get();
        }

        public FavouriteProduct(Parcel in) {
            super(in);
            // The read order must match writeToParcel: inherited item id, annotated fields,
            // parameter map, unit, status, quantity, order settings.
            ParcelFieldUtils.readFields(in, this, FavouriteProduct.class);
            savedParamsValues = ParcelUtils.readStringMap(in);
            unit = in.readParcelable(ProductUnit.class.getClassLoader());
            status = in.readParcelable(ProductStatus.class.getClassLoader());
            quantity = ParcelUtils.readBigDecimal(in);
            orderConfig = in.readParcelable(OrderSettings.class.getClassLoader());
        }

        /**
         * Combines unit and status into the quantity summary that getConfig returns.
         */
        private QuantityState buildQuantityConfig() {
            return OrderLineUtils.createSummary(unit, status);
        }

        @Override
        public boolean isSelected() {
            // Favourite products always report as selected.
            return true;
        }

        @Override
        public Long getLimit() {
            // No limit is set for favourites.
            return null;
        }

        @Override
        public String getLabel3() {
            // Uses the unit's name, so unit must be set.
            return getUnit().getName();
        }

        public BigDecimal getPriceGross() {
            return priceGross;
        }

        @Override
        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }

        public long getProductId() {
            return productId;
        }

        /**
         * Example: variant "Red" with params "XL" gives "Red, XL"; only "Red" gives "Red"; no
         * variant gives the params text, or "" when both are null.
         */
        @Override
        public String getDescription() {
            if (variantName == null) {
                return getParamsDescriptionOrEmpty();
            } else if (paramsDescription == null) {
                return variantName;
            } else {
                return variantName + ", " + paramsDescription;
            }
        }

        @Override
        public long getId() {
            // The entity id is the product id, not the inherited item id.
            return getProductId();
        }

        @Override
        public Long getLinkedId() {
            return variantId;
        }

        @Override
        public String getName() {
            return getProductName();
        }

        @Override
        public Map<String, Object> getParameters() {
            return getSavedParamsValues();
        }

        @Override
        public BigDecimal getQuantity() {
            return quantity;
        }

        @Override
        public AttemptPolicy getPaymentOrder() {
            return orderConfig.getPaymentOrder();
        }

        /**
         * The order settings object itself serves as the flags.
         */
        @Override
        public Flags getFlags() {
            return orderConfig;
        }

        @Override
        public OrderStage getOrderStage() {
            return orderConfig.getOrderStage();
        }

        @Override
        public BigDecimal getValue3() {
            return getPriceGross();
        }

        public String getProductName() {
            return productName;
        }

        public Map<String, Object> getSavedParamsValues() {
            return savedParamsValues;
        }

        public ProductUnit getUnit() {
            return unit;
        }

        /**
         * Avoids null in descriptions by returning "" when the params text is missing.
         */
        public String getParamsDescriptionOrEmpty() {
            return paramsDescription == null ? "" : paramsDescription;
        }

        @Override
        public String getLabel4() {
            return icon;
        }

        public static final Creator<FavouriteProduct> CREATOR = new ParcelCreator<>(FavouriteProduct.class);
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The superclass writes the item id first; the remaining values must stay in the order
            // used by the Parcel constructor.
            super.writeToParcel(dest, flags);
            ParcelFieldUtils.writeFields(dest, this, FavouriteProduct.class);
            ParcelUtils.writeStringMap(savedParamsValues, dest);
            dest.writeParcelable(unit, 0);
            dest.writeParcelable(status, 0);
            ParcelUtils.writeBigDecimal(quantity, dest);
            dest.writeParcelable(orderConfig, 0);
        }
    }

    /**
     * Base reference that holds only an item id; FavouriteProduct and the shop-list item types
     * extend it and parcel that id first.
     */
    @Json
    public static class ItemReference implements Parcelable, Timed {
        private long itemId;

        public ItemReference(){}

        public ItemReference(Parcel in) {
            itemId = in.readLong();
        }

        public static final Parcelable.Creator<ItemReference> CREATOR = new ParcelCreator<>(ItemReference.class);
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(itemId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The timestamp is the item id itself, so anything ordered by time is ordered by that id.
         */
        @Override
        public long getTimestamp() {
            return itemId;
        }
    }

    /**
     * Embedded app entry whose parcel form comes entirely from its annotated fields.
     */
    @Json
    public static class EmbeddedAppItem implements Parcelable {
        @ParcelField
        private long id;
        @ParcelField
        private String embAppName;
        @ParcelField
        private String type;
        @ParcelField
        private String embAppIcon;
        @ParcelField
        private String locationDescription;
        /**
         * JSON uses TypedValueAdapter for this field.
         */
        @ParcelField
        @JsonAdapter(TypedValueAdapter.class)
        private LocationBase location;
        @ParcelField
        private SimpleContext embAppContext;

        public EmbeddedAppItem(){}

        public EmbeddedAppItem(Parcel in) {
            ParcelFieldUtils.readFields(in, this, EmbeddedAppItem.class);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EmbeddedAppItem> CREATOR = new ParcelCreator<>(EmbeddedAppItem.class);
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelFieldUtils.writeFields(dest, this, EmbeddedAppItem.class);
        }
    }
}
