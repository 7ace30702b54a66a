/*
 * Product query for the favourite product parameters screen, built from a product id.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product2.AbstractProduct;

@Json
public class FavouriteParamsQuery extends AbstractProduct {

  public static final Parcelable.Creator<FavouriteParamsQuery> CREATOR = new ParcelCreator<>(FavouriteParamsQuery.class);

  public FavouriteParamsQuery(long productId) {
    // Pairs the id with a new PageQuery of type FAVOURITE_PRODUCT_PARAMS; the Parcel constructor
    // restores both through AbstractProduct.
    super(productId, new PageQuery(ScreenType2.FAVOURITE_PRODUCT_PARAMS));
  }

  protected FavouriteParamsQuery(Parcel in) {
    super(in);
  }
}
