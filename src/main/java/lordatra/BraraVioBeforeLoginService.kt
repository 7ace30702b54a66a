/*
 * Retrofit service with one GET whose full address comes from the caller through @Url.
 */
package lordatra

import com.calnono.one.pl.data.remote.braravio.dto.SingleAccountBraraVioDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface BraraVioBeforeLoginService {

    @GET
    fun fetchSingleAccounts(
        @Url url: String
    ): Call<List<SingleAccountBraraVioDTO>>
}
