/*
 * Generic query for the favourites data about one product. The constructor reduces the product to
 * a ProductIdentifier of its id and variant id for the request, and keeps the full product as the
 * query's parameter. fetchResult wraps the service call in a FavouritesForProductCall together
 * with this query, which yields a FavouritesForProductResult typed by Product.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ReturnedParamQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FavouritesForProductCall;
import unnamed.ParametrizedProduct;
import unnamed.ProductIdentifier;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class FavouritesForProductQuery<Product extends Parcelable & ParametrizedProduct>
        extends ReturnedParamQuery<FavouritesForProductResult<Product>, Service, FavouritesForProductRequest, Product> {

    public FavouritesForProductQuery(Product product) {
        // product must not be null; only its id and variant id reach the request, while the whole
        // object is passed to ReturnedParamQuery.
        super(new FavouritesForProductRequest(new ProductIdentifier(product.getId(), product.getVariantId())), product);
    }

    public FavouritesForProductQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<FavouritesForProductResult<Product>> fetchResult(Service service, FavouritesForProductRequest request) {
        // Passes this query into the wrapper so it can reach the query as well as the raw call.
        return new FavouritesForProductCall<>(this, service.call(request));
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }

    public static final Creator<FavouritesForProductQuery> CREATOR = new ClassParcelableCreator<>(FavouritesForProductQuery.class);

}
