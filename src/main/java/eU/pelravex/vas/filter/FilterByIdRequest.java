/*
 * Request object for loading a filter by id. It wraps FilterByIdParams and names FilterApi as its
 * service class. createCall turns the service's fetchFilterById call into a RetrofitCall whose
 * result is a FilterByIdResult.
 */
package eu.pelravex.vas.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class FilterByIdRequest extends BaseRequest<FilterByIdResult, FilterApi, FilterByIdParams> {

  public static final Parcelable.Creator<FilterByIdRequest> CREATOR = new ParcelCreator<>(FilterByIdRequest.class);

  public FilterByIdRequest(long entityId) {
    super(new FilterByIdParams(entityId));
  }

  /**
   * Used by CREATOR to restore the request from a parcel.
   */
  public FilterByIdRequest(Parcel in) {
    super(in);
  }

  @Override
  public Class<FilterApi> getServiceClass() {
    return FilterApi.class;
  }

  @Override
  protected Call2<FilterByIdResult> createCall(FilterApi service, FilterByIdParams params) {
    // Only wraps the Retrofit call; it is not executed here.
    return new RetrofitCall<>(service.fetchFilterById(params));
  }
}
