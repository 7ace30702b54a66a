package eu.pelravex.vas.categories2;

import http.BaseUrl;
import retrofit2.http.Body;

import eu.pelravex.vas.entity.SingleResultResponse;

import net.Call2;

public interface CategoryTreeApi {

    /**
     * Both calls post their body against the "./" base URL.
     */
    @BaseUrl("./")
    Call2<SingleResultResponse> fetchCategories(@Body CategoryTreeMeta meta);

    @BaseUrl("./")
    Call2<CategoryTreeResult> fetchCategoryTree(@Body CategoryTreeBody body);

}
