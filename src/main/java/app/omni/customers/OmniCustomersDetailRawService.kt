/*
 * Retrofit GET to a full URL given at call time, returning the body untyped.
 */
package app.omni.customers

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface OmniCustomersDetailRawService {
    @GET
    fun fetchRawDetail(@Url url: String): Call<Any>
}
