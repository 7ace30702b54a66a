/*
 * Retrofit interface for the two registration POST calls: each takes its URL at call time through
 * @Url and sends its DTO as the request body, and the returned Call sends nothing until it is
 * executed.
 */
package app.valsarex

import com.calnono.one.pl.data.remote.valsarex.dto.RegisterNewUserRequestDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RegisterNewUserResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RestoreUserResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RetireveUserRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RegistrationService {
    @POST
    fun registerNewUser(
        @Url url: String,
        @Body registerNewUserRequestDTO: RegisterNewUserRequestDTO
    ): Call<RegisterNewUserResponseDTO>

    @POST
    fun restoreUser(
        @Url url: String,
        @Body retireveUserRequestDTO: RetireveUserRequestDTO
    ): Call<RestoreUserResponseDTO>
}
