/*
 * Request model that fetches the favourite entry for any parcelable product with parameters. The
 * constructor builds a FavouritesForProductQuery from the product's id and linked id and also
 * keeps the product as the model's parameter. createBaseCall posts the query through
 * FavouritesApi.fetchFavouriteProduct and casts the raw response to the product-typed form.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.ParamQuery;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.product3.ProductIdentity;
import eu.pelravex.vas.query.MappingCall;
import eu.pelravex.vas.query.RetrofitCall;

public class GenericProductModel<Product extends Parcelable & ParamEntity> extends ParamQuery<FavouriteProductRequest<Product>, FavouritesApi, FavouritesForProductQuery, Product> {

    /**
     * Declared with the raw type because a class literal cannot carry the Product type argument.
     */
    public static final Parcelable.Creator<GenericProductModel> CREATOR = new ParcelCreator<>(GenericProductModel.class);

    public GenericProductModel(Parcel in) {
        super(in);
    }

    public GenericProductModel(Product product) {
        super(new FavouritesForProductQuery(new ProductIdentity(product.getId(), product.getLinkedId())), product);
    }

    @Override
    public Class<FavouritesApi> getServiceClass() {
        return FavouritesApi.class;
    }

    @Override
    protected Call2<FavouriteProductRequest<Product>> createBaseCall(FavouritesApi service, FavouritesForProductQuery request) {
        // MappingCall wraps the Retrofit call so that each raw result passes through convert.
        return new MappingCall<FavouriteProductRequest, FavouriteProductRequest<Product>>(new RetrofitCall<>(service.fetchFavouriteProduct(request))) {
            @Override
            @SuppressWarnings("unchecked")
            protected FavouriteProductRequest<Product> convert(FavouriteProductRequest fromResult) {
                // Generics are erased at runtime, so this cast only changes the static type and
                // performs no check.
                return (FavouriteProductRequest<Product>) fromResult;
            }
        };
    }

}
