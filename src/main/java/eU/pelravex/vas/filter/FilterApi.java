/*
 * Retrofit service with two POST calls to "./", which resolves against the base URL. They differ
 * only in body and result type.
 */
package eu.pelravex.vas.filter;

import retrofit2.http.POST;

public interface FilterApi {

  @POST("./")
  retrofit2.Call<FilterResult> fetchFilter(@retrofit2.http.Body FilterParams request);

  @POST("./")
  retrofit2.Call<FilterByIdResult> fetchFilterById(@retrofit2.http.Body FilterByIdParams request);
}
