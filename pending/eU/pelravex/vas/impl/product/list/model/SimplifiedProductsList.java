/*
 * A Parcelable, JSON-mapped wrapper around a list of lightweight products. Inside this file,
 * Product means the nested class, not the full product model in this package. The list starts as
 * an empty ArrayList, so the no-argument constructor never leaves it null. The parcel holds the
 * typed list alone.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ItemNameIconRequiredId;
import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class SimplifiedProductsList implements Parcelable {

    private List<Product> products = new ArrayList<>();

    public SimplifiedProductsList() {
    }

    public SimplifiedProductsList(Parcel in) {
        // Replaces the initial empty list with the list read from the parcel.
        products = ParcelUtils.readTypedList(in, Product.CREATOR);
    }

    public List<Product> getProducts() {
        // Returns the stored list itself, so changes made by callers change this object.
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(products);
    }

    @Json
    public static class Product extends ItemNameIconRequiredId {

        public Product() {
        }

        public Product(Parcel in) {
            super(in);
        }

        public static final Parcelable.Creator<Product> CREATOR = new ClassParcelableCreator<>(Product.class);

    }

    public static final Creator<SimplifiedProductsList> CREATOR = new ClassParcelableCreator<>(SimplifiedProductsList.class);
}
