/*
 * Retrofit interface that POSTs the query body and returns a SuggestedItem.
 */
package eu.pelravex.vas.suggested;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface SuggestedItemsApi {
    /**
     * "./" resolves to the configured base URL itself, so no path segment is added.
     */
    @POST("./")
    Call<SuggestedItem> fetch(@Body SuggestedItemsQuery query);
}
