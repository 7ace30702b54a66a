/*
 * JSON request body whose content comes entirely from QueryRequest.buildRequest, applied to the
 * caller's AuthParameters with the AUTHENTICATE action type. The Parcel constructor restores an
 * instance for CREATOR.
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
public class AuthenticateRequest
  extends QueryRequest
{
  public static final Parcelable.Creator<AuthenticateRequest> CREATOR = new ParcelCreator<>(AuthenticateRequest.class);
  
  public AuthenticateRequest(Parcel in)
  {
    super(in);
  }
  
  public AuthenticateRequest(AuthParameters params)
  {
    super(QueryRequest.buildRequest(params, ActionType.AUTHENTICATE));
  }
}
