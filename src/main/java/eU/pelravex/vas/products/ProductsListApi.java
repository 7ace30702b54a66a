/*
 * Declares the product Retrofit endpoints, each a POST to "./" relative to the service's base URL.
 * The endpoints differ only in the body type sent and the response type parsed.
 */
package eu.pelravex.vas.products;

import eu.pelravex.vas.entity.TypedResponse;

public interface ProductsListApi {

	@retrofit2.http.POST("./")
	retrofit2.Call<Object> postVoid(@retrofit2.http.Body ProductsRequest request);

	/**
	 * Used by ProductsListContentLoader, whose body is a ProductsListResponse even though it is
	 * sent as the request.
	 */
	@retrofit2.http.POST("./")
	retrofit2.Call<ProductsListPage> postProductsList(@retrofit2.http.Body ProductsListResponse request);

	@retrofit2.http.POST("./")
	retrofit2.Call<TypedResponse<ProductsListMeta>> postStats(@retrofit2.http.Body ProductsStatsRequest request);

	/**
	 * Used by ProductsListCollectionLoader.
	 */
	@retrofit2.http.POST("./")
	retrofit2.Call<ProductsListCollection> postProductsListCollection(@retrofit2.http.Body ProductsListRequest request);
}
