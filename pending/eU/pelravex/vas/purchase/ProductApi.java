package eu.pelravex.vas.purchase;

import a80.o_2;

import eu.pelravex.vas.entity.TypedResponse;

public interface ProductApi {

	/**
	 * The whole query is the single argument of the call to "./".
	 */
	@o_2("./")
	n10.a_2<TypedResponse<Long>> fetchProducts(@a80.a_2 ProductQuery query);
}
