/*
 * Parcelable, JSON-mapped description of one auth method: its name, whether it can register and
 * authenticate, and a parameter map that Gson reads through MapAdapter. The no-argument
 * constructor leaves every field at its default for deserialization.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.MapAdapter;
import app.parcel.ParcelCreator;
import com.google.gson.annotations.JsonAdapter;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.auth.AuthCandidate;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

@Json
public class AuthType
  implements AuthCandidate
{
  public static final Parcelable.Creator<AuthType> CREATOR = new ParcelCreator<>(AuthType.class);
  private boolean register;
  private boolean authenticate;
  private String name;
  @JsonAdapter(MapAdapter.class)
  private Map<String, Object> params;
  
  public AuthType() {}
  
  /**
   * Reads fields in exactly the order writeToParcel writes them: register, authenticate, name,
   * params. Changing either side alone corrupts every later field.
   */
  public AuthType(Parcel in)
  {
    register = ParcelUtils.readBoolean(in);
    authenticate = ParcelUtils.readBoolean(in);
    name = in.readString();
    params = ParcelUtils.readStringMap(in);
  }
  
  @Override
  public boolean canAuthenticate()
  {
    return authenticate;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public boolean canRegister()
  {
    return register;
  }
  
  @Override
  public String getType()
  {
    return name;
  }
  
  @Override
  public Map<String, Object> getParameters()
  {
    return params;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    ParcelUtils.writeBoolean(register, dest);
    ParcelUtils.writeBoolean(authenticate, dest);
    dest.writeString(name);
    ParcelUtils.writeStringMap(params, dest);
  }
}
