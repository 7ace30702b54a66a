/*
 * Base class for responses whose result is a map. The list of auth candidates is stored under the
 * AuthTypes key.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;

import eu.pelravex.vas.auth.AuthCandidate;
import eu.pelravex.vas.entity.TypedResponse;

import java.util.List;
import java.util.Map;

public abstract class AuthTypesResult
  extends TypedResponse<Map<String, Object>>
{
  protected AuthTypesResult() {}
  
  protected AuthTypesResult(Parcel src)
  {
    super(src);
  }
  
  /**
   * Requires a non-null result map, because otherwise the put throws NullPointerException.
   * getItems5 has the same requirement.
   */
  public void setItems(List<AuthCandidate> items)
  {
    ((Map)getResult()).put("AuthTypes", items);
  }
  
  public List<? extends AuthCandidate> getItems5()
  {
    return (List)getResult().get("AuthTypes");
  }
}
