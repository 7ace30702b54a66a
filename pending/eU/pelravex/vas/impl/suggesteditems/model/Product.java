/*
 * Extends the suggested item with a numeric product id, an optional price with currency and an
 * optional unit name. Category's item list creates a Product when the XML entry is named product.
 * In the parcel, the Item fields come first, followed by id, price and unit, so the parcel
 * constructor and writeToParcel must keep that order. The price value and currency accessors
 * return null when no price was parsed.
 */
package eu.pelravex.vas.impl.suggesteditems.model;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.price.PriceWithCurrency;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Identified;
import unnamed.Unitized;
import eu.pelravex.vas.availability.Priced;
import unnamed.Sellable;

@Json
public class Product extends Item implements Identified, Unitized, Priced, Sellable {
    public static final Creator<Product> CREATOR = new ClassParcelableCreator<>(Product.class);

    @Element(name = "id")
    private long id;
    @Element(name = "price", required = false)
    private PriceWithCurrency price;
    @Element(name = "unit", required = false)
    private String unit;

    /**
     * Used by the deserializers; the id stays 0 and the price and unit stay null until they are
     * parsed.
     */
    protected Product() {
    }

    /***
     * @param name product name
     * @param description product description
     * @param icon product icon URL
     * @param properties product properties
     * @param productId productId
     * @param priceWithCurrency product price
     * @param unit product measure unit name
     */
    public Product(@NonNull String name, @Nullable String description, @Nullable String icon, @Nullable List<Property> properties,
            @Nullable ParcelableDynamicAction action, long productId, @Nullable PriceWithCurrency priceWithCurrency, @Nullable String unit, @NonNull String categoryTag,
            @NonNull String categoryId) {
        // The category tag and id are stored directly here, while for parsed products
        // Category.onDeserialized fills them in.
        super(name, description, icon, properties, action, categoryTag, categoryId);
        this.id = productId;
        this.price = priceWithCurrency;
        this.unit = unit;
    }

    public Product(Parcel source) {
        super(source);
        this.id = source.readLong();
        // The class loader of PriceWithCurrency lets the parcel instantiate the price; a price
        // written as null is read back as null.
        this.price = source.readParcelable(PriceWithCurrency.class.getClassLoader());
        this.unit = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        // The price is written with flags 0 rather than the flags passed in to this method.
        dest.writeParcelable(this.price, 0);
        dest.writeString(this.unit);
    }

    @Override
    public long getId() {
        return this.id;
    }

    public PriceWithCurrency getPrice() {
        return this.price;
    }

    @Override
    public String getUnitName() {
        return this.unit;
    }

    @Override
    public BigDecimal getPriceValue() {
        // Returns null when no price element was present, rather than a zero amount.
        return this.price == null ? null : this.price.getPriceValue();
    }

    @Override
    public String getCurrency() {
        return this.price == null ? null : this.price.getCurrency();
    }
}
