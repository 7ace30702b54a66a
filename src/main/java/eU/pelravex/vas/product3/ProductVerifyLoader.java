/*
 * Sends a product purchase for verification and yields a ProductVerifyResult. The purchase is
 * turned into ProductVerifyParams on construction, and createCall posts those params through
 * ProductApi.verifyProduct, wrapping the Retrofit call in a RetrofitCall.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;

public class ProductVerifyLoader extends BaseRequest<ProductVerifyResult, ProductApi, ProductVerifyParams> {

    public static final Parcelable.Creator<ProductVerifyLoader> CREATOR = new ParcelCreator<>(ProductVerifyLoader.class);


    public ProductVerifyLoader(Parcel in) {
        super(in);
    }

    public ProductVerifyLoader(ProductPurchase productPurchase) {
        super(ProductVerifyParams.forProduct(productPurchase));
    }

    /**
     * The constructor reference resolves to the ProductPurchase constructor because that is the
     * spec's input type, so the descriptor can build a loader from a purchase.
     */
    public static QuerySpec<ProductPurchase, ProductVerifyLoader, ProductVerifyResult> factory() {
        return new QueryDescriptor<>(ProductVerifyResult.class, ProductVerifyLoader::new);
    }

    @Override
    public Class<ProductApi> getServiceClass() {
        return ProductApi.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<ProductVerifyResult> createCall(ProductApi api, ProductVerifyParams req) {
        return new eu.pelravex.vas.query.RetrofitCall<>(api.verifyProduct(req));
    }
}
