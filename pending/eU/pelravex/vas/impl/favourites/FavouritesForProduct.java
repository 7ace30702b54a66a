/*
 * Holds favourites data as two lists: Item entries with type, location and embedded-app details,
 * and Product entries with names, price, ids, saved parameter values, unit, status, quantity and
 * order config. Parcelling writes items and then products as typed lists, and the Parcel
 * constructor reads them back in that order with the nested CREATORs. Product and the Favourites
 * subclasses build on FavouriteItem, which parcels the item id first. Fields marked @ParcelField
 * then go through ParcelFieldsHelper, and any other field is written and read by hand in a fixed
 * order.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;
import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.RealContextId;
import eu.pelravex.vas.items.model.SimpleStatus;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;
import eu.pelravex.vas.product.purchase.OrderMode;
import eu.pelravex.vas.product.purchase.ProductOrderConfig;
import eu.pelravex.vas.quantity.QuantityConfig;
import eu.pelravex.vas.quantity.QuantityUnit;
import eu.pelravex.vas.quantity.SimpleQuantityConfig;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FavouritesMarker;
import unnamed.ItemIdentified;
import unnamed.LazyValue;
import app.json.TypedValueAdapter;
import app.json.MapAdapter;
import unnamed.OptionsInfo;
import unnamed.OrderableProduct;
import unnamed.ParcelFieldsHelper;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.product2.ProductCollection;
import unnamed.ProductDescriptor;
import unnamed.ProductOptionsHolder;
import unnamed.PurchasableProduct;
import unnamed.QuantifiableProduct;
import unnamed.QuantityConfigFactory;
import unnamed.QuantityConfigFrom;
import unnamed.QuantityConfigOf;

@Json
public class FavouritesForProduct implements Parcelable, ProductCollection<FavouritesForProduct.Product>, FavouritesMarker {
    private List<Item> items;
    /**
     * After the no-arg constructor both lists are null, so getCount throws NullPointerException
     * until products is set.
     */
    private List<Product> products;

    public FavouritesForProduct(Parcel in) {
        // Items are read before products because writeToParcel writes them in that order.
        items = ParcelUtils.readCollection(in, Item.CREATOR);
        products = ParcelUtils.readCollection(in, Product.CREATOR);
    }

    public FavouritesForProduct() {
    }

    public FavouritesForProduct(List<Item> items, List<Product> products) {
        this.items = items;
        this.products = products;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeTypedList(products);
    }

    public static final Creator<FavouritesForProduct> CREATOR = new ClassParcelableCreator<>(FavouritesForProduct.class);

    @Override
    public List<Product> getProductsList() {
        return products;
    }

    @Override
    public int getCount() {
        // Counts products only; with 3 products and 5 items it returns 3.
        return products.size();
    }

    /**
     * One favourite product. It implements the purchase, order, descriptor, quantity and options
     * interfaces from its own fields: productId serves as getId, priceGross as the price value,
     * savedParamsValues as the parameters and orderConfig as the options info.
     */
    @Json
    public static class Product extends FavouriteItem implements PurchasableProduct, OrderableProduct, ProductDescriptor,
            QuantifiableProduct, ProductOptionsHolder {
        @ParcelField
        private String productName;
        @ParcelField
        private String variantName;
        @ParcelField
        private String paramsDescription;
        @ParcelField
        private String icon;
        @ParcelField
        private BigDecimal priceGross;
        @ParcelField
        private long productId;
        @ParcelField
        private Long variantId;
        @ParcelField
        private String availability;
        @JsonAdapter(MapAdapter.class)
        private Map<String, Object> savedParamsValues;
        private ProductUnit unit;
        private ProductStatus status;
        /**
         * Created in both constructors while unit and status are still unset;
         * createQuantityConfig, which the static quantityConfigOf and quantityConfigFrom both
         * call, reads those two fields.
         */
        @JsonField
        private LazyValue<SimpleQuantityConfig> quantityConfig;
        @JsonField
        private BigDecimal quantity;
        private ProductOrderConfig orderConfig;


        /**
         * Placed between the variant name and the params description in getDescription.
         */
        private static final String DESCRIPTION_SEPARATOR = ", ";

        public Product() {
            // Uses QuantityConfigOf, while the Parcel constructor uses QuantityConfigFrom.
            this.quantityConfig = LazyValue.of(QuantityConfigOf.of(this));
        }

        public Product(Parcel in) {
            super(in);
            // Set before any field is read, so unit and status are still null at this point.
            this.quantityConfig = LazyValue.of(QuantityConfigFrom.of(this));
            // The reads must mirror writeToParcel exactly: helper fields, saved params map, unit,
            // status, quantity, then order config.
            ParcelFieldsHelper.readFields(in, this, Product.class);
            savedParamsValues = ParcelUtils.readMap(in);
            unit = in.readParcelable(ProductUnit.class.getClassLoader());
            status = in.readParcelable(ProductStatus.class.getClassLoader());
            quantity = ParcelUtils.readBigDecimal(in);
            orderConfig = in.readParcelable(ProductOrderConfig.class.getClassLoader());
        }

        private SimpleQuantityConfig createQuantityConfig() {
            // Builds the config from unit and status, so its result depends on both fields being
            // set.
            return QuantityConfigFactory.create(unit, status);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            ParcelFieldsHelper.writeFields(dest, this, Product.class);
            ParcelUtils.writeMap(savedParamsValues, dest);
            dest.writeParcelable(unit, 0);
            dest.writeParcelable(status, 0);
            ParcelUtils.writeBigDecimal(quantity, dest);
            dest.writeParcelable(orderConfig, 0);
        }

        @Override
        public String getUnitName() {
            // Throws NullPointerException when unit is null.
            return getUnit().getName();
        }

        @Override
        public OrderMode getOrderMode() {
            // Throws NullPointerException when orderConfig is null; the same object is returned by
            // getOptionsInfo.
            return orderConfig.getOrderMode();
        }

        public QuantityUnit getUnit() {
            return unit;
        }

        public SimpleStatus getStatus() {
            return status;
        }

        @Override
        public OptionsInfo getOptionsInfo() {
            return orderConfig;
        }

        public String getParamsDescription() {
            // Turns null into an empty string, so this getter never returns null.
            return paramsDescription != null ? paramsDescription : "";
        }

        public void setParamsDescription(String paramsDescription) {
            this.paramsDescription = paramsDescription;
        }

        public long getProductId() {
            return productId;
        }

        @Override
        public long getId() {
            return getProductId();
        }

        @Override
        public Long getVariantId() {
            return variantId;
        }

        @Override
        public Map<String, Object> getParameters() {
            return getSavedParamsValues();
        }

        public String getProductName() {
            return productName;
        }

        public String getVariantName() {
            return variantName;
        }

        @Override
        public String getIconUrl() {
            return icon;
        }

        public BigDecimal getPriceGross() {
            return priceGross;
        }

        @Override
        public BigDecimal getPriceValue() {
            return getPriceGross();
        }

        public String getAvailability() {
            return availability;
        }

        public Map<String, Object> getSavedParamsValues() {
            return savedParamsValues;
        }

        @Override
        public String getDescription() {
            // With variantName "Red" and paramsDescription "XL" the result is "Red, XL"; with
            // paramsDescription null it is "Red"; with variantName null it is the params
            // description, or "" if that is null too.
            return variantName == null ? getParamsDescription()
                    : paramsDescription == null ? variantName : variantName + DESCRIPTION_SEPARATOR + paramsDescription;
        }

        @Override
        public String getName() {
            return getProductName();
        }

        @Override
        public Long getCartEntryId() {
            // Always null, because a favourite product carries no cart entry id.
            return null;
        }

        @Override
        public QuantityConfig getQuantityConfig() {
            // Takes its value from the LazyValue set in the constructor.
            return quantityConfig.get();
        }

        @Override
        public BigDecimal getQuantity() {
            return quantity;
        }

        @Override
        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }

        @Override
        public boolean isEnabled() {
            // Every favourite product reports itself enabled.
            return true;
        }

        @SuppressWarnings("unused")
        public static SimpleQuantityConfig quantityConfigOf(Product Product) {
            return Product.createQuantityConfig();
        }

        @SuppressWarnings("unused")
        public static SimpleQuantityConfig quantityConfigFrom(Product Product) {
            return Product.createQuantityConfig();
        }

        public static final Creator<Product> CREATOR = new ClassParcelableCreator<>(Product.class);
    }

    @Json
    public static class Item implements Parcelable {

        @ParcelField
        private long id;
        @ParcelField
        private String type;
        @ParcelField
        @JsonAdapter(value = TypedValueAdapter.class)
        private LocationParam location;
        @ParcelField
        private String locationDescription;
        @ParcelField
        private RealContextId embAppContext;
        @ParcelField
        private String embAppName;
        @ParcelField
        private String embAppIcon;

        public Item() {
        }

        public Item(Parcel in) {
            ParcelFieldsHelper.readFields(in, this, Item.class);
        }

        public Item(long id, String type, LocationParam location, String locationDescription, RealContextId embAppContext,
                String embAppName, String embAppIcon) {
            this.id = id;
            this.type = type;
            this.location = location;
            this.locationDescription = locationDescription;
            this.embAppContext = embAppContext;
            this.embAppName = embAppName;
            this.embAppIcon = embAppIcon;
        }

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public LocationParam getLocation() {
            return location;
        }

        public String getLocationDescription() {
            return locationDescription;
        }

        /**
         * Stored as a RealContextId but returned through the ContextId type.
         */
        public ContextId getEmbAppContext() {
            return embAppContext;
        }

        public String getEmbAppName() {
            return embAppName;
        }

        public String getEmbAppIcon() {
            return embAppIcon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelFieldsHelper.writeFields(dest, this, Item.class);
        }

        public static final Creator<Item> CREATOR = new ClassParcelableCreator<>(Item.class);
    }

    @Json
    public static class FavouriteItem implements Parcelable, ItemIdentified {
        private long itemId;

        public FavouriteItem(long itemId) {
            this.itemId = itemId;
        }

        /**
         * itemId stays 0 until it is set by other means.
         */
        public FavouriteItem() {
        }

        public FavouriteItem(Parcel in) {
            this.itemId = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(itemId);
        }

        @Override
        public long getItemId() {
            return itemId;
        }

        public static final Creator<FavouriteItem> CREATOR = new ClassParcelableCreator<>(FavouriteItem.class);
    }
}
