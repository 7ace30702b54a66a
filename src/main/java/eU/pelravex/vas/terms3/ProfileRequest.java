/*
 * Request that builds ProfileData from a screen type and sends it through TermsApi's fetchProfile,
 * expecting a ProfileResponse; CREATOR rebuilds it through the protected Parcel constructor.
 */
package eu.pelravex.vas.terms3;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.entity.BaseRequest;

public class ProfileRequest extends BaseRequest<ProfileResponse, TermsApi, ProfileData> {
   public static final Parcelable.Creator<ProfileRequest> CREATOR = new ParcelCreator<>(ProfileRequest.class);

   protected ProfileRequest(Parcel in) {
      super(in);
   }

   public ProfileRequest(ScreenType2 type) {
      super(new ProfileData(type));
   }

   @Override
   public Class<TermsApi> getServiceClass() {
      return TermsApi.class;
   }

   @Override
   protected Call2<ProfileResponse> createCall(TermsApi api, ProfileData requestData) {
      return api.fetchProfile(requestData);
   }
}
