package eu.pelravex.vas.product3;

public interface ProductApi {

    /**
     * Both calls share the path "./" and differ only by the request object passed.
     */
    @a80.o_2("./")
    n10.a_2<ProductVerifyResult> verifyProduct(@a80.a_2 ProductVerifyParams action);

    @a80.o_2("./")
    n10.a_2<ProductStructureResult> loadProduct(@a80.a_2 ProductRequest params);
}
