/*
 * Fetches a product's description. The product and section ids of an availability become a
 * description request, and createCall sends it through ProductApi.fetchDescription.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.availability.Availability;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class ProductCollection extends BaseRequest<ProductRecordList, ProductApi, ProductDescriptionRequest> {

    public static final Parcelable.Creator<ProductCollection> CREATOR = new ParcelCreator<ProductCollection>(ProductCollection.class);

    public ProductCollection(Parcel source) {
        super(source);
    }

    public ProductCollection(Availability product) {
        super(new ProductDescriptionRequest(product));
    }

    /**
     * Wraps the Retrofit call without mapping its result, unlike the details request, which stamps
     * the product id onto the response.
     */
    @Override
    protected Call2<ProductRecordList> createCall(ProductApi api, ProductDescriptionRequest args) {
        return new RetrofitCall<>(api.fetchDescription(args));
    }

    @Override
    public Class<ProductApi> getServiceClass() {
        return ProductApi.class;
    }
}
