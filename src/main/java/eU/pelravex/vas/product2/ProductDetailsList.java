/*
 * Response whose typed result is a single CartProduct; the details request's mapper reads it to
 * set the product id.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class ProductDetailsList extends TypedResponse<CartProduct> {

    public static final Parcelable.Creator<ProductDetailsList> CREATOR = new ParcelCreator<ProductDetailsList>(ProductDetailsList.class);

    protected ProductDetailsList(Parcel source) {
        super(source);
    }

    public ProductDetailsList() {
        super();
    }

}
