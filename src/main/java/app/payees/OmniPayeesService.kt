/*
 * Retrofit endpoint that fetches payees with a GET to a full URL given on each call.
 */
package app.payees

import com.calnono.one.sendmoney.data.services.payees.dto.OmniPayeesResponseDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface OmniPayeesService {
    @GET
    fun getPayees(@Url url: String): Call<OmniPayeesResponseDTO>
}
