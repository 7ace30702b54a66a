/*
 * Parcelable JSON request body for accepting terms: a query item of action type ACCEPT_TERMS that
 * carries the given map of ids to booleans under the "Terms" key, rebuilt from a Parcel through
 * CREATOR.
 */
package eu.pelravex.vas.terms3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

@Json
public class AcceptTermsData extends QueryRequest {
   public static final Parcelable.Creator<AcceptTermsData> CREATOR = new ParcelCreator<>(AcceptTermsData.class);

   public AcceptTermsData(Parcel in) {
      super(in);
   }

   public AcceptTermsData(Map<Long, Boolean> terms) {
      super(buildTermsData(terms));
   }

   /**
    * The map is stored as given under "Terms", without copying or checking it here.
    */
   private static NamedItem buildTermsData(Map<Long, Boolean> terms) {
      return new NamedItem(ActionType.ACCEPT_TERMS).putValue("Terms", terms);
   }
}
