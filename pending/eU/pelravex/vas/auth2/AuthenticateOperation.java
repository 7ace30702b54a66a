/*
 * Wraps an AuthenticateRequest built from AuthParameters in a parcelable operation that targets
 * AuthApi, calls authenticate and expects a SingleResultResponse. getServiceClass and createCall
 * must name the same API type, because createCall receives an instance of the class
 * getServiceClass returns.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AuthParameters;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.SingleResultResponse;

import eu.pelravex.vas.query.Call2;

public class AuthenticateOperation
  extends BaseRequest<SingleResultResponse, AuthApi, AuthenticateRequest>
{
  public static final Parcelable.Creator<AuthenticateOperation> CREATOR = new ParcelCreator<>(AuthenticateOperation.class);
  
  /**
   * CREATOR rebuilds the operation through this constructor, and the superclass restores the
   * wrapped request from the Parcel.
   */
  public AuthenticateOperation(Parcel src)
  {
    super(src);
  }
  
  public AuthenticateOperation(AuthParameters parameters)
  {
    super(new AuthenticateRequest(parameters));
  }
  
  @Override
  public Class<AuthApi> getServiceClass()
  {
    return AuthApi.class;
  }
  
  @Override
  protected Call2<SingleResultResponse> createCall(AuthApi api, AuthenticateRequest request)
  {
    return api.authenticate(request);
  }
}
