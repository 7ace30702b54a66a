/*
 * Request model that loads the parameter structure of a product by posting a FavouriteParamsQuery
 * through FavouritesApi.fetchProductsList, expecting a ProductResult.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

import eu.pelravex.vas.entity.BaseRequest;

public class ProductParamsModel extends BaseRequest<ProductResult, FavouritesApi, FavouriteParamsQuery> {

  public static final Parcelable.Creator<ProductParamsModel> CREATOR = new ParcelCreator<>(ProductParamsModel.class);

  /**
   * FavouritesFactory uses this constructor, through ProductParamsModel::new, as the factory that
   * turns a product id into the request.
   */
  public ProductParamsModel(long productId) {
    super(new FavouriteParamsQuery(productId));
  }

  protected ProductParamsModel(Parcel in) {
    super(in);
  }

  @Override
  public Class<FavouritesApi> getServiceClass() {
    return FavouritesApi.class;
  }

  @Override
  protected Call2<ProductResult> createCall(FavouritesApi service, FavouriteParamsQuery request) {
    return new RetrofitCall<>(service.fetchProductsList(request));
  }

}
