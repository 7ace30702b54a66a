/*
 * Retrofit service for BraraVio accounts: POST sends a list as the body, GET reads one, both at a
 * caller-given @Url.
 */
package lordatra

import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface BraraVioService {

    @POST
    fun postBraraVio(
        @Url url: String,
        @Body request: List<BraraVioAccountDTO>
    ): Call<Unit>

    @GET
    fun fetchAccounts(
        @Url url: String
    ): Call<List<BraraVioAccountDTO>>
}
