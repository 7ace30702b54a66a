/*
 * Holds the product count and an optional list of properties for the products stats query. It maps
 * from an XML element named productsStats and from JSON, and it can be parcelled. The parcel holds
 * the count followed by the typed property list, and the Parcel constructor reads them back in
 * that order.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.properties.ItemProperty;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ItemPropertiesHolder;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

@Json
@Root(name = "productsStats")
public class ProductsStats implements Parcelable, ItemPropertiesHolder {

    /**
     * Matches the Root name, so code outside this class can refer to the element without repeating
     * the literal.
     */
    public static final String PRODUCTS_STATS = "productsStats";

    @Element
    private long productsCount;

    /**
     * Not required in the XML, so properties stays null when the element is absent.
     */
    @Element(required = false)
    private List<Property> properties;

    public ProductsStats(long productsCount, @Nullable List<Property> properties) {
        this.productsCount = productsCount;
        this.properties = properties;
    }

    protected ProductsStats(Parcel in) {
        productsCount = in.readLong();
        // Must read in the same order as writeToParcel writes: count first, then properties.
        properties = ParcelUtils.readTypedList(in, Property.CREATOR);
    }

    /**
     * productsCount stays 0 and properties stays null until a deserializer fills them.
     */
    public ProductsStats() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productsCount);
        dest.writeTypedList(properties);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public List<? extends ItemProperty> getProperties() {
        // Callers get the stored list wrapped by PermissionList rather than the field itself.
        return PermissionList.wrap(properties);
    }

    public long getProductsCount() {
        return productsCount;
    }

    public static final Creator<ProductsStats> CREATOR = new ClassParcelableCreator<>(ProductsStats.class);
}
