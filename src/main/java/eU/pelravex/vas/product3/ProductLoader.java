/*
 * Loads the parameter structure of one product by id. The constructor builds a ProductRequest for
 * that id, and createCall sends it through ProductApi.loadProduct, wrapping the Retrofit call in a
 * RetrofitCall so it fits the Call2 type that BaseRequest expects.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;

public class ProductLoader extends BaseRequest<ProductStructureResult, ProductApi, ProductRequest> {

    public static final Parcelable.Creator<ProductLoader> CREATOR = new ParcelCreator<>(ProductLoader.class);

    public ProductLoader(long id) {
        super(new ProductRequest(id));
    }

    protected ProductLoader(Parcel in) {
        super(in);
    }

    @Override
    public Class<ProductApi> getServiceClass() {
        return ProductApi.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<ProductStructureResult> createCall(ProductApi api, ProductRequest req) {
        return new eu.pelravex.vas.query.RetrofitCall<>(api.loadProduct(req));
    }
}
