/*
 * Parcelable operation for the HELLO call. The no-argument constructor builds its request with
 * HelloRequest.create, createCall sends that request through HelloApi.hello, and the reply is read
 * as AuthInfoResult.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public class HelloOperation
  extends BaseRequest<AuthInfoResult, HelloApi, HelloRequest>
{
  public static final Parcelable.Creator<HelloOperation> CREATOR = new ParcelCreator<>(HelloOperation.class);
  
  public HelloOperation()
  {
    super(HelloRequest.create());
  }
  
  public HelloOperation(Parcel parcel)
  {
    super(parcel);
  }
  
  @Override
  public Class<HelloApi> getServiceClass()
  {
    return HelloApi.class;
  }
  
  /**
   * Reads the Language value from the request's first query.
   */
  public String getLanguage()
  {
    return getRequest().getLanguageCode();
  }
  
  @Override
  protected Call2<AuthInfoResult> createCall(HelloApi api, HelloRequest request)
  {
    return api.hello(request);
  }
}
