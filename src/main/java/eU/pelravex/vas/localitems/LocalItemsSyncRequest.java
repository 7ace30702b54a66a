/*
 * Query request of type SYNC_LOCAL_ITEMS that carries the pending change list under "LocalItems"
 * and a width under "ScreenWidth". The parcel constructor leaves all reading to QueryRequest.
 */
package eu.pelravex.vas.localitems;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;

@Json
public class LocalItemsSyncRequest extends QueryRequest {
   public static final Parcelable.Creator<LocalItemsSyncRequest> CREATOR = new ParcelCreator<LocalItemsSyncRequest>(LocalItemsSyncRequest.class);

   public LocalItemsSyncRequest(Parcel in) {
      super(in);
   }

   public LocalItemsSyncRequest(LocalItemsList list, int screenWidth) {
      // ScreenWidth is the value the caller passes; LocalItemsSyncTask passes the smallest screen
      // side.
      super((new NamedItem(ActionType.SYNC_LOCAL_ITEMS)).putValue("LocalItems", list).putValue("ScreenWidth", Integer.valueOf(screenWidth)));
   }
}
