/*
 * Query body asking for a FILTER_DEF screen definition, with the entity id stored under "ID".
 */
package eu.pelravex.vas.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class FilterByIdParams extends QueryRequest {

  public static final Parcelable.Creator<FilterByIdParams> CREATOR = new ParcelCreator<>(FilterByIdParams.class);

  public FilterByIdParams(long entityId) {
    // For example, entity id 42 gives a FILTER_DEF page query with ID = 42.
    super(new PageQuery(ScreenType2.FILTER_DEF).putValue("ID", entityId));
  }

  /**
   * Parcel constructor used by CREATOR.
   */
  public FilterByIdParams(Parcel in) {
    super(in);
  }
}
