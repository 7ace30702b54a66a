/*
 * Request body for loading one product's structure: the product id plus a PageQuery for the
 * PRODUCT_PARAMS screen type, both held by AbstractProduct. Parcelling is left entirely to the
 * parent.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product2.AbstractProduct;

@Json
public class ProductRequest extends AbstractProduct {

    public static final Parcelable.Creator<ProductRequest> CREATOR = new ParcelCreator<>(ProductRequest.class);

    public ProductRequest(long productId) {
        super(productId, new PageQuery(ScreenType2.PRODUCT_PARAMS));
    }

    protected ProductRequest(Parcel in) {
        super(in);
    }
}
