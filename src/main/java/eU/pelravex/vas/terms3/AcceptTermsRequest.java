/*
 * Request that wraps a terms map in AcceptTermsData and sends it through TermsApi, expecting a
 * SingleResultResponse; CREATOR rebuilds it from a Parcel through the protected Parcel
 * constructor.
 */
package eu.pelravex.vas.terms3;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.entity.BaseRequest;

import java.util.Map;

public class AcceptTermsRequest extends BaseRequest<SingleResultResponse, TermsApi, AcceptTermsData> {
   public static final Parcelable.Creator<AcceptTermsRequest> CREATOR = new ParcelCreator<>(AcceptTermsRequest.class);

   protected AcceptTermsRequest(Parcel in) {
      super(in);
   }

   public AcceptTermsRequest(Map<Long, Boolean> terms) {
      super(new AcceptTermsData(terms));
   }

   @Override
   public Class<TermsApi> getServiceClass() {
      return TermsApi.class;
   }

   /**
    * The acceptance data is posted through the fetchTerms method of the API.
    */
   @Override
   protected Call2<SingleResultResponse> createCall(TermsApi api, AcceptTermsData requestData) {
      return api.fetchTerms(requestData);
   }
}
