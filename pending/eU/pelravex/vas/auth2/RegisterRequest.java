/*
 * Registration request body built by QueryRequest.buildRequest from the caller's AuthParameters
 * with ActionType.REGISTER. The Parcel constructor restores an instance for CREATOR.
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
public class RegisterRequest
  extends QueryRequest
{
  public static final Parcelable.Creator<RegisterRequest> CREATOR = new ParcelCreator<>(RegisterRequest.class);
  
  public RegisterRequest(Parcel in)
  {
    super(in);
  }
  
  public RegisterRequest(AuthParameters params)
  {
    super(QueryRequest.buildRequest(params, ActionType.REGISTER));
  }
}
