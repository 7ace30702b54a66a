/*
 * Declares Retrofit HTTP calls for transactions and account data: three POSTs that send a
 * TransactionCommonRequestDto body, and four GETs for pending transactions, mobile accounts, the
 * micro-payment flag and a BLIK BTS code. Every method takes its full target through @Url, so the
 * caller chooses the endpoint on each request. Each returns an unexecuted Call, and nothing goes
 * over the network until the caller runs it.
 */
package evtarel

import com.calnono.one.pl.data.remote.blik.codev2.dto.BlikBtsCodeDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.BtsMobileAccountDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.MicroPaymentAllowedDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionCommonDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionCommonRequestDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionsPendingDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface EvtaRelApi {
    @POST
    fun postCommonTransaction(
        @Url url: String,
        @Body request: TransactionCommonRequestDto
    ): Call<TransactionCommonDto>

    @POST
    fun postBlikTransaction(
        @Url url: String,
        @Body request: TransactionCommonRequestDto
    ): Call<TransactionCommonDto>

    /**
     * Retrofit leaves a header out of the request when its argument is null, so any of the three
     * trusted-device headers may be missing.
     */
    @POST
    fun postTrustedDeviceTransaction(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String?,
        @Header("X-Trusted-Device-Time") deviceTime: String?,
        @Header("X-Trusted-Device-App-Id") appId: String?,
        @Body request: TransactionCommonRequestDto
    ): Call<TransactionCommonDto>

    @GET
    fun getPendingTransactions(@Url url: String): Call<TransactionsPendingDto>

    @GET
    fun getMobileAccounts(@Url url: String): Call<List<BtsMobileAccountDto>>

    @GET
    fun getMicroPaymentAllowed(@Url url: String): Call<MicroPaymentAllowedDto>

    @GET
    fun getBlikBtsCode(@Url url: String): Call<BlikBtsCodeDto>
}
