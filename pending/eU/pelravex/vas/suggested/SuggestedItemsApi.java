package eu.pelravex.vas.suggested;

import retrofit2.http.Body;
import retrofit2.http.POST;

import n10.a_2;

public interface SuggestedItemsApi {
    /**
     * "./" posts to the Retrofit base URL itself.
     */
    @POST("./")
    a_2<SuggestedItem> fetch(@Body SuggestedItemsQuery query);
}
