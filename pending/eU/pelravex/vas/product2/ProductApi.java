package eu.pelravex.vas.product2;

import a80.a_2;
import a80.o_2;

public interface ProductApi {

    /**
     * Both calls use the path "./". Only the request and response types tell them apart.
     */
    @o_2("./")
    n10.a_2<ProductDetailsList> fetchDetails(@a_2 ProductDetailsRequest data);

    @o_2("./")
    n10.a_2<ProductRecordList> fetchDescription(@a_2 ProductDescriptionRequest data);
}
