package eu.pelravex.vas.cart;

import http.BaseUrl;
import retrofit2.http.Body;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.SingleResultResponse;
import call.Call2;

/**
 * Cart endpoints. Every call sends its argument as the request body and uses the same "./" base
 * URL.
 */
public interface CartApi {

	@BaseUrl("./")
	Call2<SingleResultResponse> clearCart(@Body QueryRequest request);

	@BaseUrl("./")
	Call2<CartResponse> fetchTerms(@Body UpdateCartRequest requestData);

	@BaseUrl("./")
	Call2<CartResultRequest> updateCartItem(@Body SimplifiedCartRequest request);

	@BaseUrl("./")
	Call2<CartSummaryResult> fetchCartSummary(@Body CartSummaryRequest request);

	@BaseUrl("./")
	Call2<CartResult> fetchCart(@Body CartRequest request);
}
