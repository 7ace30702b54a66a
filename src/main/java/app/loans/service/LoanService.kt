/*
 * Retrofit endpoint that sends a GET to a caller-supplied full URL and returns an unexecuted loans
 * `Call`.
 */
package app.loans.service

import com.calnono.one.loans.data.feature.home.service.dto.OmniLoansDTOResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface LoanService {
    @GET
    fun fetchOmniLoans(@Url omniLeaveUrl: String): Call<OmniLoansDTOResponse>
}
