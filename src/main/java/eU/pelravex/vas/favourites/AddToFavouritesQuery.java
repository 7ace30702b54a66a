/*
 * JSON-mapped request body that registers a ProductRequest under the add-to-favourites action
 * type.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class AddToFavouritesQuery extends QueryRequest {

  public static final Parcelable.Creator<AddToFavouritesQuery> CREATOR = new ParcelCreator<>(AddToFavouritesQuery.class);

  protected AddToFavouritesQuery(Parcel in) {
    super(in);
  }

  public AddToFavouritesQuery(ProductRequest product) {
    // The product goes to addRegisteredQuery together with ADD_PRODUCT_TO_FAVOURITES, and the
    // result is passed to the superclass constructor.
    super(QueryRequest.addRegisteredQuery(product, ActionType.ADD_PRODUCT_TO_FAVOURITES));
  }
}
