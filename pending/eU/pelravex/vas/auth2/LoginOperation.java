/*
 * Login counterpart of the authenticate operation: it builds a LoginRequest from AuthParameters
 * and sends it through AuthApi.login. Its response type is RegistrationRequest, the same type that
 * register returns. CREATOR rebuilds it from a Parcel through the superclass.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AuthParameters;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public class LoginOperation
  extends BaseRequest<RegistrationRequest, AuthApi, LoginRequest>
{
  public static final Parcelable.Creator<LoginOperation> CREATOR = new ParcelCreator<>(LoginOperation.class);
  
  public LoginOperation(Parcel in)
  {
    super(in);
  }
  
  public LoginOperation(AuthParameters parameters)
  {
    super(new LoginRequest(parameters));
  }
  
  @Override
  public Class<AuthApi> getServiceClass()
  {
    return AuthApi.class;
  }
  
  @Override
  protected Call2<RegistrationRequest> createCall(AuthApi api, LoginRequest request)
  {
    return api.login(request);
  }
}
