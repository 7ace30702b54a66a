/*
 * Retrofit interface for reading loan details, plan participants and instalments. Each method
 * takes a full URL through @Url instead of a fixed path and returns a Call that the caller must
 * execute or enqueue.
 */
package loans.data.api

import com.calnono.one.loans.data.feature.v2.amortization.dto.SelraZoPlanInstalmentOmniDTOResponse
import com.calnono.one.loans.data.feature.v2.amortization.dto.SelraZoPlanParticipantsOmniDTOResponse
import com.calnono.one.loans.data.feature.v2.detail.service.dto.LoanDetailOmniV2DTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface LoanDetailApi {
    @GET
    fun getLoanDetail(@Url loanDetailUrl: String): Call<LoanDetailOmniV2DTO>

    @GET
    fun getParticipants(@Url participantsUrl: String): Call<SelraZoPlanParticipantsOmniDTOResponse>

    @GET
    fun getInstalments(@Url instalmentsUrl: String): Call<SelraZoPlanInstalmentOmniDTOResponse>
}
