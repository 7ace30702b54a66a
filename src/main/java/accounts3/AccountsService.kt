/*
 * Describes the accounts HTTP calls as a Retrofit interface. Every method takes its full URL
 * through @Url, which Retrofit resolves against its base URL. Each method returns an unexecuted
 * Call, and the caller must run it, as the repository does through its request executor.
 */
package accounts3

import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandSwiftBranchesDTO
import com.calnono.one.pl.data.remote.accounts.dto.request.AccountHistorySearchRequest
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.topup.dto.TopupBluemediaAccountDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AccountsService {
    @GET
    fun fetchTopupAccounts(
        @Url url: String
    ): Call<List<TopupBluemediaAccountDto>>

    /**
     * Retrofit appends the context value as the context query parameter and drops it when it is
     * null.
     */
    @GET
    fun fetchSendMoneyAccountsByContext(
        @Url url: String,
        @Query("context") context: String?
    ): Call<List<SendMoneyAccountDTO>>

    @GET
    fun fetchSendMoneyAccounts(
        @Url url: String
    ): Call<List<SendMoneyAccountDTO>>

    /**
     * Declaring ResponseBody keeps the binary PDF raw instead of passing it through a body
     * converter.
     */
    @GET
    fun fetchReceiptPdf(
        @Url url: String,
        @Header("Accept-Language") language: String
    ): Call<ResponseBody>

    /**
     * The configured converter serializes the request object into the POST body.
     */
    @POST
    fun postAccountHistorySearch(
        @Url url: String,
        @Body accountHistorySearchRequest: AccountHistorySearchRequest
    ): Call<com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO>

    @POST
    fun postAccountHistorySearchAlternate(
        @Url url: String,
        @Body accountHistorySearchRequest: AccountHistorySearchRequest
    ): Call<com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO>

    @GET
    fun fetchAccountDetails(
        @Url url: String
    ): Call<PolandAccountDetailDTO>

    /**
     * Unlike the other methods, the URL, the Call and its payload type are all declared nullable.
     */
    @GET
    fun fetchSwiftBranches(
        @Url url: String?
    ): Call<PolandSwiftBranchesDTO?>?
}
