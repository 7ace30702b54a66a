/*
 * Builds the request body for verifying a product purchase: a single NamedItem tagged
 * VERIFY_PRODUCT_PARAMS holds the purchase under the "Product" key and is passed to QueryRequest
 * as its only query.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.purchase.ProductPurchase;

@Json
public class ProductVerifyParams extends QueryRequest {

    public static final Parcelable.Creator<ProductVerifyParams> CREATOR = new ParcelCreator<>(ProductVerifyParams.class);



    protected ProductVerifyParams(Parcel in) {
        super(in);
    }

    private ProductVerifyParams(QueryBase... queries) {
        super(queries);
    }

    public static ProductVerifyParams forProduct(ProductPurchase product) {
        NamedItem actionParams = new NamedItem(ActionType.VERIFY_PRODUCT_PARAMS);
        // The returned value is discarded, so the purchase reaches the request only through
        // putValue acting on actionParams itself.
        ProductPriceParams.addProduct(actionParams, product);
        return new ProductVerifyParams(actionParams);
    }
}
