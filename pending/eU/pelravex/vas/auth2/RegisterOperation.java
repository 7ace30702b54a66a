/*
 * Registration operation: it builds a RegisterRequest from AuthParameters and sends it through
 * AuthApi.register, reading the reply as RegistrationRequest. The Parcel constructor lets CREATOR
 * rebuild the operation, and the superclass restores the wrapped request.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AuthParameters;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public class RegisterOperation
  extends BaseRequest<RegistrationRequest, AuthApi, RegisterRequest>
{
  public static final Parcelable.Creator<RegisterOperation> CREATOR = new ParcelCreator<>(RegisterOperation.class);
  
  public RegisterOperation(Parcel in)
  {
    super(in);
  }
  
  public RegisterOperation(AuthParameters parameters)
  {
    super(new RegisterRequest(parameters));
  }
  
  @Override
  public Class<AuthApi> getServiceClass()
  {
    return AuthApi.class;
  }
  
  @Override
  protected Call2<RegistrationRequest> createCall(AuthApi api, RegisterRequest request)
  {
    return api.register(request);
  }
}
