/*
 * Declares two Retrofit calls that each send the request DTO as the body of a PUT to a URL given
 * per call through @Url, with the response body typed as Unit.
 */
package app.login.remote

import retrofit2.http.Body as a_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Url as y_2
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixHighAuthorizationRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixRequestDTO
import retrofit2.Call

interface LoginAuthApi {

    @p_2
    fun postZalvoNix(
        @y_2 url: String,
        @a_2 loginRequest: ZalvoNixRequestDTO
    ): Call<Unit>

    @p_2
    fun postZalvoNixHighAuthorization(
        @y_2 url: String,
        @a_2 loginRequest: ZalvoNixHighAuthorizationRequestDTO
    ): Call<Unit>

}
