/*
 * Retrofit service whose operations all POST to "./", which resolves to the base URL itself. The
 * server therefore tells them apart by the command object in the body, not by the path, and each
 * method returns an unexecuted Call.
 */
package eu.pelravex.vas.favourites;

import eu.pelravex.vas.entity.SingleResultResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FavouritesApi {

	@POST("./")
	Call<FavouriteProduct> fetchItem(@Body AddToFavouritesQuery add);

	@POST("./")
	Call<SingleResultResponse> fetchSection(@Body FavouritesQuery command);

	@POST("./")
	Call<ProductResult> fetchProductsList(@Body FavouriteParamsQuery command);

	@POST("./")
	Call<ListResult> fetchSimplifiedFavourites(@Body SimplifiedFavouritesCommand command);

	@POST("./")
	Call<SingleResultResponse> removeFavourites(@Body RemoveFavouritesCommand command);

	@POST("./")
	Call<FavouriteProductRequest> fetchFavouriteProduct(@Body FavouritesForProductQuery query);

	@POST("./")
	Call<FavouritesResult> fetchFavourites(@Body FavouritesCommand command);
}
