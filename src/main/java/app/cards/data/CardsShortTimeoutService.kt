/*
 * Retrofit interface whose single GET returns an untyped Any body from a URL supplied by the
 * caller.
 */
package app.cards.data

import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.Call

interface CardsShortTimeoutService {

    @GET
    fun getCards(@Url url: String): Call<Any>

}
