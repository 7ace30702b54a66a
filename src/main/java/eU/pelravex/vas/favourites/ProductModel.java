/*
 * Request model that adds a product to favourites: it wraps the ProductRequest in an
 * AddToFavouritesQuery and posts it with FavouritesApi.fetchItem, expecting a FavouriteProduct.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

import eu.pelravex.vas.entity.ParamQuery;

public class ProductModel extends ParamQuery<FavouriteProduct, FavouritesApi, AddToFavouritesQuery, ProductRequest> {

  public static final Parcelable.Creator<ProductModel> CREATOR = new ParcelCreator<>(ProductModel.class);

  protected ProductModel(Parcel in) {
    super(in);
  }

  public ProductModel(ProductRequest request) {
    // The request is used twice, once inside the query body and once as the model's own parameter.
    super(new AddToFavouritesQuery(request), request);
  }

  @Override
  public Class<FavouritesApi> getServiceClass() {
    return FavouritesApi.class;
  }

  @Override
  protected Call2<FavouriteProduct> createBaseCall(FavouritesApi service, AddToFavouritesQuery request) {
    return new RetrofitCall<>(service.fetchItem(request));
  }
}
