/*
 * Typed response whose payload is a FormContainer, with a no-argument constructor and a parcel
 * constructor for CREATOR.
 */
package eu.pelravex.vas.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.dynamicform.FormContainer;
import eu.pelravex.vas.entity.TypedResponse;

public class FilterByIdResult extends TypedResponse<FormContainer> {

  public static final Parcelable.Creator<FilterByIdResult> CREATOR = new ParcelCreator<>(FilterByIdResult.class);

  public FilterByIdResult() {
  }

  public FilterByIdResult(Parcel in) {
    super(in);
  }
}
