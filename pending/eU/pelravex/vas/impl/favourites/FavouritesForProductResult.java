/*
 * Wraps the server's FavouritesForProduct response together with a product object kept on the
 * client side. The product is not part of the typed response, so writeToParcel appends it after
 * the superclass data and the Parcel constructor reads it back in the same order. getHeldObject
 * and setHeldObject expose the product through ObjectHolder, and getData exposes the response
 * result through DataSource.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import datasource.DataSource;
import com.dorrebex.android.parcel.ObjectHolder;

public class FavouritesForProductResult<Product extends Parcelable> extends TypedResponse<FavouritesForProduct>
        implements ObjectHolder, DataSource {

    private Product product;

    public static final Parcelable.Creator<FavouritesForProductResult> CREATOR =
            new ClassParcelableCreator<FavouritesForProductResult>(FavouritesForProductResult.class);

    public FavouritesForProductResult(Parcel in) {
        super(in);
        // Reads the product only after super(in) has consumed its own data, mirroring the write
        // order in writeToParcel.
        product = (Product) in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(product, flags);
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public FavouritesForProductResult() {
    }

    @Override
    public Object getHeldObject() {
        return getProduct();
    }

    @Override
    public void setHeldObject(Object object) {
        setProduct((Product) object);
    }

    @Override
    public Object getData() {
        return getFavouritesForProduct();
    }

    public FavouritesForProduct getFavouritesForProduct() {
        // Casts the untyped result from getResult; if no result is set this returns null.
        return (FavouritesForProduct) getResult();
    }
}
