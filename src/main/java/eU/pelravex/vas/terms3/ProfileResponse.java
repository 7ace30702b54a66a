/*
 * Typed response whose payload is a TermsList, with a no-argument constructor and a Parcel
 * constructor used by CREATOR.
 */
package eu.pelravex.vas.terms3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.terms.TermsList;

public class ProfileResponse extends TypedResponse<TermsList> {
   public static final Parcelable.Creator<ProfileResponse> CREATOR = new ParcelCreator<>(ProfileResponse.class);

   public ProfileResponse() {
   }

   public ProfileResponse(Parcel in) {
      super(in);
   }
}
