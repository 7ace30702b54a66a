/*
 * Retrofit endpoints that POST a request body to the base URL and return a details or description
 * response.
 */
package eu.pelravex.vas.product2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductApi {

    @POST("./")
    retrofit2.Call<ProductDetailsList> fetchDetails(@Body ProductDetailsRequest data);

    @POST("./")
    retrofit2.Call<ProductRecordList> fetchDescription(@Body ProductDescriptionRequest data);
}
