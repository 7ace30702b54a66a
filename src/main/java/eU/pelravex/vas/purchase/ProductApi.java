/*
 * Retrofit API that posts a product query and returns a TypedResponse<Long>.
 */
package eu.pelravex.vas.purchase;

import retrofit2.http.POST;

import eu.pelravex.vas.entity.TypedResponse;

public interface ProductApi {

	@POST("./")
	retrofit2.Call<TypedResponse<Long>> fetchProducts(@retrofit2.http.Body ProductQuery query);
}
