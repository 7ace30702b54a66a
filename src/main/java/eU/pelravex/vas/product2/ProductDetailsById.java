/*
 * Fetches the details of one product id. The id goes into the posted details request and is also
 * kept in this object. Equality, hashing and parceling therefore cover it, and the mapped call can
 * stamp it onto the returned cart product. createFactory exposes the id constructor as a query
 * spec keyed by a long.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.MappingCall;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;
import eu.pelravex.vas.query.RetrofitCall;

public class ProductDetailsById extends BaseRequest<ProductDetailsList, ProductApi, ProductDetailsRequest> {

    public static final Parcelable.Creator<ProductDetailsById> CREATOR = new ParcelCreator<ProductDetailsById>(ProductDetailsById.class);

    /**
     * Turns a long product id into a new request through the id constructor, with
     * ProductDetailsList as the result type.
     */
    public static QuerySpec<Long, ProductDetailsById, ProductDetailsList> createFactory() {
        return new QueryDescriptor<>(ProductDetailsList.class, ProductDetailsById::new);
    }

    private long productId;

    /**
     * Reads the base state first and then the id, matching the order used in writeToParcel.
     */
    public ProductDetailsById(Parcel source) {
        super(source);
        productId = source.readLong();
    }

    public ProductDetailsById(long productId) {
        super(new ProductDetailsRequest(productId));
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A matching base state and the same id are both required.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ProductDetailsById that = (ProductDetailsById) o;
        return productId == that.productId;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (productId ^ (productId >>> 32));
        return result;
    }

    @Override
    public Class<ProductApi> getServiceClass() {
        return ProductApi.class;
    }

    @Override
    protected Call2<ProductDetailsList> createCall(ProductApi api, ProductDetailsRequest args) {
        retrofit2.Call<ProductDetailsList> call = api.fetchDetails(args);
        // Passes the id so the mapper can write it into the result.
        return new DetailsResultMapper(call, productId);
    }

    // Sets the requested product id on the received product details
    private class DetailsResultMapper extends MappingCall<ProductDetailsList, ProductDetailsList> {

        /**
         * Its own copy of the id, taken when the call is created.
         */
        private long productId;

        public DetailsResultMapper(retrofit2.Call<ProductDetailsList> resultCall, long productId) {
            super(new RetrofitCall<>(resultCall));
            this.productId = productId;
        }

        /**
         * The requested id overwrites the id on the returned product details. A response with no
         * result passes through unchanged.
         */
        @Override
        protected ProductDetailsList convert(ProductDetailsList input) {
            CartProduct cartProduct = input.getResult();
            if (cartProduct != null) {
                cartProduct.getData().setId(productId);
            }
            return input;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(productId);
    }
}
