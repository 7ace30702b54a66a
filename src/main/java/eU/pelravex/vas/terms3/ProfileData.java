/*
 * Parcelable JSON request body that wraps a PageQuery for the given screen type; CREATOR rebuilds
 * it through the protected Parcel constructor.
 */
package eu.pelravex.vas.terms3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class ProfileData extends QueryRequest {
   public static final Parcelable.Creator<ProfileData> CREATOR = new ParcelCreator<>(ProfileData.class);

   protected ProfileData(Parcel in) {
      super(in);
   }

   public ProfileData(ScreenType2 screenType2) {
      super(new PageQuery(screenType2));
   }
}
