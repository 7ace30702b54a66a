/*
 * Response to filter validation, whose typed payload is a ValidationError; a parcel constructor
 * serves CREATOR.
 */
package eu.pelravex.vas.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class FilterResult extends TypedResponse<ValidationError> {

  public static final Parcelable.Creator<FilterResult> CREATOR = new ParcelCreator<>(FilterResult.class);

  protected FilterResult(Parcel in) {
    super(in);
  }

  public FilterResult() {
  }
}
