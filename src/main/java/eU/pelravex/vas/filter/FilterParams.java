/*
 * Query body for filter validation. The FilterSpec, which writes "FilterID" and "Filters", is
 * registered under the action type FILTER_VALIDATION.
 */
package eu.pelravex.vas.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.model.json.Json;

@Json
public class FilterParams extends QueryRequest {

  public static final Parcelable.Creator<FilterParams> CREATOR = new ParcelCreator<>(FilterParams.class);

  /**
   * Parcel constructor used by CREATOR.
   */
  protected FilterParams(Parcel in) {
    super(in);
  }

  public FilterParams(FilterSpec spec) {
    super(addRegisteredQuery(spec, ActionType.FILTER_VALIDATION));
  }
}
