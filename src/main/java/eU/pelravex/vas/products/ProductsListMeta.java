/*
 * Holds product statistics, a count and a list of simple properties, returned by the stats
 * endpoint. It is JSON-mapped and parcelable, with the count written before the properties.
 */
package eu.pelravex.vas.products;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;

import java.util.List;

@Json
public class ProductsListMeta implements Parcelable, PropertySource{

	public static final Parcelable.Creator<ProductsListMeta> CREATOR = new ParcelCreator<>(ProductsListMeta.class);

	private long productsCount;
	/**
	 * Stays null when absent from the payload. getProperties passes it through Lists.nonNullList
	 * rather than returning it directly.
	 */
	private List<SimpleProperty<?>> properties;

    public ProductsListMeta() {
    }

    protected ProductsListMeta(Parcel in) {
        // Reads the count first, then the list, matching writeToParcel.
        productsCount = in.readLong();
        properties = ParcelUtils.readTypedList(in, SimpleProperty.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public List<? extends Property2<?>> getProperties() {
		return Lists.nonNullList(properties);
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productsCount);
        dest.writeTypedList(properties);
    }
}
