/*
 * HELLO request body. create wraps a HELLO NamedItem, passed through
 * AppInfoRequest.addDeviceHeaders, as the request's queries. getLanguageCode reads the Language
 * value from the first of those queries.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.AppInfoRequest;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.model.json.Json;

@Json
public class HelloRequest
  extends AppInfoRequest
{
  public static final Parcelable.Creator<HelloRequest> CREATOR = new ParcelCreator<>(HelloRequest.class);
  
  public HelloRequest(Parcel in)
  {
    super(in);
  }
  
  private HelloRequest(QueryBase... queries)
  {
    super(queries);
  }
  
  public static HelloRequest create()
  {
    return new HelloRequest(AppInfoRequest.addDeviceHeaders(new NamedItem(ActionType.HELLO)));
  }
  
  public String getLanguageCode()
  {
    return (String)getFirstQuery().getValue("Language");
  }
  
  /**
   * Index 0 must exist: an empty query list makes get(0) throw, and the cast fails if that element
   * is not a QueryBase.
   */
  protected QueryBase getFirstQuery()
  {
    return (QueryBase)getAllQueries().get(0);
  }
}
