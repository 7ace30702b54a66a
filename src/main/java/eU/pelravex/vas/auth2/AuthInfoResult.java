/*
 * Presents a hello response's result map as AppUpdateInfo. Each getter reads one key from the map
 * and returns null when the map is absent. The status decides the update mode: 3 means mandatory
 * and 2 means skipped.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.update4.AppUpdateInfo;

import eu.pelravex.vas.util.ObjectUtils;

import java.util.Map;

public class AuthInfoResult
  extends AuthTypesResult
  implements AppUpdateInfo
{
  public static final Parcelable.Creator<AuthInfoResult> CREATOR = new ParcelCreator<>(AuthInfoResult.class);
  
  public AuthInfoResult() {}
  
  public AuthInfoResult(Parcel src)
  {
    super(src);
  }
  
  private Object getResultValue(String key)
  {
    // This cast is unchecked. A value of another type under a key makes the String or Boolean
    // casts in the getters throw ClassCastException.
    Map<String, Object> result = (Map)getResult();
    return result != null ? result.get(key) : null;
  }
  
  @Override
  public String getTitle()
  {
    return (String)getResultValue("URI");
  }
  
  @Override
  public boolean isMandatory()
  {
    return getStatus() == 3;
  }
  
  @Override
  public void setRegistered(boolean registered)
  {
    // Writes into the live result map, so a later isRegistered reads this value. When there is no
    // map, the call does nothing.
    Map<String, Object> result = (Map)getResult();
    if (result != null) {
      result.put("Registered", Boolean.valueOf(registered));
    }
  }
  
  @Override
  public boolean isSkipped()
  {
    return getStatus() == 2;
  }
  
  @Override
  public boolean isRegistered()
  {
    return ObjectUtils.isTrue((Boolean)getResultValue("Registered"));
  }
  
  @Override
  public String getUpdateUri()
  {
    return (String)getResultValue("InstallationCode");
  }
  
  @Override
  public String getVersion()
  {
    return (String)getResultValue("Info");
  }
}
