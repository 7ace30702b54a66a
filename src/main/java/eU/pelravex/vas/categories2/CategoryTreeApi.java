/*
 * Retrofit service with two POST calls to the base URL: one sends tree metadata, and the other
 * sends a tree query body and returns CategoryTreeResult.
 */
package eu.pelravex.vas.categories2;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

import eu.pelravex.vas.query.Call2;

public interface CategoryTreeApi {

    @POST("./")
    Call2<SingleResultResponse> fetchCategories(@Body CategoryTreeMeta meta);

    @POST("./")
    Call2<CategoryTreeResult> fetchCategoryTree(@Body CategoryTreeBody body);

}
