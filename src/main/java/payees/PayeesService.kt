/*
 * Declares the Retrofit endpoints for payees. Every method takes its full address through @Url,
 * which replaces the path relative to the base URL, so callers must supply it. Each method returns
 * an unexecuted Call; PayeesRemoteSourceImpl runs it through NetworkRequestExecutor. Create and
 * edit send an Application-Id header, which defaults to 21 when the caller omits it.
 */
package payees

import com.calnono.one.pl.data.remote.payees.dto.AccountInfoDTO
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeDto
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeeGetChallengeResponseDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesModifyRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesRemoteRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface PayeesService {
    /**
     * Edit is declared with the same response type as create.
     */
    @PUT
    fun editPayee(
        @Url url: String,
        @Body requestDTO: PayeesModifyRequestDTO,
        @Header("Application-Id") appId: Int = 21
    ): Call<PayeesRemoteRequestDTO>

    @GET
    fun getAccounts(
        @Url url: String
    ): Call<List<AccountInfoDTO>>

    @POST
    fun createPayee(
        @Url url: String,
        @Body requestDTO: PayeesRemoteRequestDTO,
        @Header("Application-Id") appId: Int = 21
    ): Call<PayeesRemoteRequestDTO>

    @HTTP(method = "DELETE", hasBody = true)
    fun deletePayee(
        @Url url: String,
        @Body request: DeletePayeeRequestDTO
    ): Call<List<DeletePayeeDto>>

    @GET
    fun getChallenge(
        @Url url: String,
        @Query("accountNumber") accountNumber: String
    ): Call<PayeeGetChallengeResponseDTO>
}
