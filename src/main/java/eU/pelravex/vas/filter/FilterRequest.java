/*
 * Request object for validating a filter. It wraps a FilterSpec in FilterParams and names
 * FilterApi as its service class. createCall wraps fetchFilter in a RetrofitCall whose
 * FilterResult carries a ValidationError.
 */
package eu.pelravex.vas.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class FilterRequest extends BaseRequest<FilterResult, FilterApi, FilterParams> {

  public static final Parcelable.Creator<FilterRequest> CREATOR = new ParcelCreator<>(FilterRequest.class);

  /**
   * Used by CREATOR to restore the request from a parcel.
   */
  protected FilterRequest(Parcel in) {
    super(in);
  }

  public FilterRequest(FilterSpec request) {
    super(new FilterParams(request));
  }

  @Override
  public Class<FilterApi> getServiceClass() {
    return FilterApi.class;
  }

  @Override
  protected Call2<FilterResult> createCall(FilterApi service, FilterParams params) {
    return new RetrofitCall<>(service.fetchFilter(params));
  }
}
