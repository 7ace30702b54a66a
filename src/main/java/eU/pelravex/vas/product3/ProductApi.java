/*
 * Declares the two product endpoints as Retrofit calls, each posting its JSON body to the
 * service's base path.
 */
package eu.pelravex.vas.product3;

public interface ProductApi {

    @retrofit2.http.POST("./")
    retrofit2.Call<ProductVerifyResult> verifyProduct(@retrofit2.http.Body ProductVerifyParams action);

    @retrofit2.http.POST("./")
    retrofit2.Call<ProductStructureResult> loadProduct(@retrofit2.http.Body ProductRequest params);
}
