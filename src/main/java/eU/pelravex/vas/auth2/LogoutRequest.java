/*
 * Logout request body. Unlike the other auth requests it takes no parameters, only a NamedItem
 * carrying ActionType.LOGOUT. The Parcel constructor lets CREATOR restore an instance.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class LogoutRequest
  extends QueryRequest
{
  public static final Parcelable.Creator<LogoutRequest> CREATOR = new ParcelCreator<>(LogoutRequest.class);
  
  public LogoutRequest()
  {
    super(new NamedItem(ActionType.LOGOUT));
  }
  
  public LogoutRequest(Parcel parcel)
  {
    super(parcel);
  }
}
