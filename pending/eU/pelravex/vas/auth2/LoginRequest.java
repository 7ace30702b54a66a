/*
 * Login request body built by QueryRequest.buildRequest from AuthParameters with ActionType.LOGIN.
 * Its Parcel constructor is protected, while the sibling request classes keep theirs public.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AuthParameters;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class LoginRequest
  extends QueryRequest
{
  public static final Parcelable.Creator<LoginRequest> CREATOR = new ParcelCreator<>(LoginRequest.class);
  
  protected LoginRequest(Parcel in)
  {
    super(in);
  }
  
  public LoginRequest(AuthParameters params)
  {
    super(QueryRequest.buildRequest(params, ActionType.LOGIN));
  }
}
