/*
 * Retrofit GET to a full URL given at call time, with the body converted into
 * OmniRetailCustomersDetailResponseDTO.
 */
package app.omni.customers

import com.calnono.one.data.omni.dto.OmniRetailCustomersDetailResponseDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface OmniRetailCustomersDetailService {
    @GET
    fun fetchCustomersDetail(@Url url: String): Call<OmniRetailCustomersDetailResponseDTO>
}
