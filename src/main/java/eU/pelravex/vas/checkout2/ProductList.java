/*
 * JSON-mapped, parcelable wrapper around the list of products to add to an order. Equality and
 * hashing depend only on that list, so two wrappers holding equal lists are equal.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.util.List;

@Json
public class ProductList implements Parcelable {

    public static final Creator<ProductList> CREATOR = new ParcelCreator<>(ProductList.class);

    /**
     * Null when the no-argument constructor is used. equals and hashCode accept null, and two
     * wrappers with null lists are equal.
     */
    private List<ProductPurchase> productsToAdd;

    public ProductList() {
    }

    public ProductList(Parcel in) {
        this.productsToAdd = ParcelUtils.readTypedList(in, ProductPurchase.CREATOR);
    }

    /**
     * Stores the given list reference as is.
     */
    public ProductList(List<ProductPurchase> productsToAdd) {
        this.productsToAdd = productsToAdd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ProductPurchase> getProductsToAdd() {
        return productsToAdd;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a ProductList.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductList that = (ProductList) o;

        return productsToAdd != null ? productsToAdd.equals(that.productsToAdd) : that.productsToAdd == null;
    }

    /**
     * Consistent with equals: a null list hashes to 0, otherwise the list's own hash is used.
     */
    @Override
    public int hashCode() {
        return productsToAdd != null ? productsToAdd.hashCode() : 0;
    }

    /**
     * Written as a typed list, which the parcel constructor reads back with
     * ProductPurchase.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(productsToAdd);
    }
}
