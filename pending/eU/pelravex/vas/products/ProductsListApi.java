package eu.pelravex.vas.products;

import eu.pelravex.vas.entity.TypedResponse;

/**
 * Every call posts to the same relative path "./". The request body type alone selects the
 * operation.
 */
public interface ProductsListApi {

	@a80.o_2("./")
	n10.a_2<Object> postVoid(@a80.a_2 ProductsRequest request);

	@a80.o_2("./")
	n10.a_2<ProductsListPage> postProductsList(@a80.a_2 ProductsListResponse request);

	@a80.o_2("./")
	n10.a_2<TypedResponse<ProductsListMeta>> postStats(@a80.a_2 ProductsStatsRequest request);

	@a80.o_2("./")
	n10.a_2<ProductsListCollection> postProductsListCollection(@a80.a_2 ProductsListRequest request);
}
