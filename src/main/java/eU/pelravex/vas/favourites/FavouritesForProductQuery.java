/*
 * JSON-mapped query for the favourites of one product identity.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product3.ProductIdentity;

@Json
public class FavouritesForProductQuery extends QueryRequest {

  public static final Parcelable.Creator<FavouritesForProductQuery> CREATOR = new ParcelCreator<>(FavouritesForProductQuery.class);

  public FavouritesForProductQuery(Parcel in) {
    super(in);
  }

  public FavouritesForProductQuery(ProductIdentity productIdentity) {
    // The identity goes to createAndRegisterHandle with the FavouritesForProduct screen type, and
    // the result is passed to the superclass constructor.
    super(QueryRequest.createAndRegisterHandle(productIdentity, ScreenType2.FavouritesForProduct));
  }

}
