/*
 * JSON-mapped query with no data of its own; its only constructor is protected and reads a Parcel.
 */
package eu.pelravex.vas.favourites;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class FavouritesQuery extends QueryRequest {

  public static final Parcelable.Creator<FavouritesQuery> CREATOR = new ParcelCreator<>(FavouritesQuery.class);

  protected FavouritesQuery(Parcel in) {
    super(in);
  }
}
