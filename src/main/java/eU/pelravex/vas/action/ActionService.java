/*
 * Retrofit interface that POSTs an ActionInfo body to the base URL and returns an ActionResult.
 */
package eu.pelravex.vas.action;

import retrofit2.http.POST;

import retrofit2.Call;

public interface ActionService {

    @POST("./")
    Call<ActionResult> fetchAction(@retrofit2.http.Body ActionInfo request);
}
