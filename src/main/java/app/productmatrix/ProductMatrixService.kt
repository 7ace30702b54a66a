/*
 * Declares a Retrofit GET call whose whole address comes from the url argument.
 */
package app.productmatrix

import retrofit2.http.GET
import retrofit2.http.Url
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixItemDTO
import retrofit2.Call

interface ProductMatrixService {
    @GET
    fun getProductMatrix(@Url url: String): Call<List<ProductMatrixItemDTO>>
}
