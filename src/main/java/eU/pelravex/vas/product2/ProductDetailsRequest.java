/*
 * Details query for one product id.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class ProductDetailsRequest extends AbstractProduct {

    public static final Parcelable.Creator<ProductDetailsRequest> CREATOR = new ParcelCreator<ProductDetailsRequest>(ProductDetailsRequest.class);

    /**
     * Wraps a product details page query; the base stores the id under "ProductID", and no section
     * id is sent, unlike the description request.
     */
    public ProductDetailsRequest(long productId) {
        super(productId, new PageQuery(ScreenType2.ProductDetails));
    }

    public ProductDetailsRequest(Parcel source) {
        super(source);
    }

}
