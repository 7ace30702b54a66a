/*
 * Declares a Retrofit POST to the service base URL, with the request sent as the body.
 */
package eu.pelravex.vas.article2;


import retrofit2.Call;

public interface ArticlesListApi {
	/**
	 * The relative path "./" resolves to the base URL the service is built with.
	 */
	@retrofit2.http.POST("./") Call<ArticlesListContent> fetchArticles(@retrofit2.http.Body eu.pelravex.vas.entity.ArticlesListRequest request);
}
