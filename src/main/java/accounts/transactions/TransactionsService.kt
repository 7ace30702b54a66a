/*
 * Declares a Retrofit call that fetches account transactions from a full URL supplied with each
 * request.
 */
package accounts.transactions

import com.calnono.one.accounts.data.feature.transactions.service.dto.OmniAccountTransactionsDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface TransactionsService {
    @GET
    fun getTransactions(@Url url: String): Call<OmniAccountTransactionsDTO>
}
