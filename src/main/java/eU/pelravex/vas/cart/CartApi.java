/*
 * Retrofit interface whose five calls all POST to the relative path "./", so requests differ only
 * in their JSON body. Each call returns a Call2 wrapping its typed response.
 */
package eu.pelravex.vas.cart;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.query.Call2;

public interface CartApi {

	@POST("./")
	Call2<SingleResultResponse> clearCart(@Body QueryRequest request);

	@POST("./")
	Call2<CartResponse> fetchTerms(@Body UpdateCartRequest requestData);

	@POST("./")
	Call2<CartResultRequest> updateCartItem(@Body SimplifiedCartRequest request);

	@POST("./")
	Call2<CartSummaryResult> fetchCartSummary(@Body CartSummaryRequest request);

	@POST("./")
	Call2<CartResult> fetchCart(@Body CartRequest request);
}
