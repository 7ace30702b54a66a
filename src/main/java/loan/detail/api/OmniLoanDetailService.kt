package loan.detail.api

import com.calnono.one.loans.data.feature.detail.service.dto.OmniLoanDetailDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Service definition to fetch the Omni Loan detail data
 */
interface OmniLoanDetailService {
    /**
     * The caller passes the whole URL; Retrofit resolves it against the base URL. Nothing is sent
     * until the returned Call is executed.
     */
    @GET
    fun fetchDetail(@Url url: String): Call<OmniLoanDetailDTO>
}
