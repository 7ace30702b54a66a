/*
 * Retrofit endpoint that sends a GET to a URL given at call time and returns an unexecuted Call
 * for the transaction-detail DTO.
 */
package app.transactiondetail

import com.calnono.one.accounts.data.feature.transactiondetail.service.dto.OmniAccountTransactionDetailDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface TransactionDetailApi {

    @GET
    fun fetchTransactionDetail(
        @Url transactionDetailUrl: String
    ): Call<OmniAccountTransactionDetailDTO>
}
