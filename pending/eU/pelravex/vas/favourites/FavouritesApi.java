package eu.pelravex.vas.favourites;

import eu.pelravex.vas.entity.SingleResultResponse;
import n10.a_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every method posts to the same base path ("./"). Only the body type differs between the
 * operations.
 */
public interface FavouritesApi {

	@POST("./")
	a_2<FavouriteProduct> fetchItem(@Body AddToFavouritesQuery add);

	@POST("./")
	a_2<SingleResultResponse> fetchSection(@Body FavouritesQuery command);

	@POST("./")
	a_2<ProductResult> fetchProductsList(@Body FavouriteParamsQuery command);

	@POST("./")
	a_2<ListResult> fetchSimplifiedFavourites(@Body SimplifiedFavouritesCommand command);

	@POST("./")
	a_2<SingleResultResponse> removeFavourites(@Body RemoveFavouritesCommand command);

	@POST("./")
	a_2<FavouriteProductRequest> fetchFavouriteProduct(@Body FavouritesForProductQuery query);

	@POST("./")
	a_2<FavouritesResult> fetchFavourites(@Body FavouritesCommand command);
}
