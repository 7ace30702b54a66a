/*
 * Retrofit interface for the alias endpoints that OcAliasRepository calls. Every method takes a
 * full @Url, so each request goes to the URL the caller picked from BankingGateway rather than to
 * a path under a base URL. The methods return Call objects that have not run yet;
 * OcAliasRepository executes them through NetworkRequestExecutor.
 */
package app.blik.ocaliases

import com.calnono.one.pl.data.remote.blik.BlikBtsPagedData
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasExpirationRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryEntryDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasLabelRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasesActiveDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.RegisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.UnregisterOcAliasRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface OcPaymentsService {

    @GET
    fun getActiveAliases(
        @Url url: String
    ): Call<List<OcAliasesActiveDto>>

    @POST
    fun registerOcAlias(
        @Url url: String,
        @Body dto: RegisterOcAliasRequestDto
    ): Call<Unit>

    /**
     * A POST that reads data: the filter goes in the body and paging goes in the query, so page 2
     * with size 20 adds ?page=2&size=20 to the URL.
     */
    @POST
    fun getAliasHistory(
        @Url url: String,
        @Body request: OcAliasHistoryRequestDto,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Call<BlikBtsPagedData<OcAliasHistoryEntryDto>>

    /**
     * Updates are sent as PUT requests, and registration and removal as POST requests; all four
     * return Call<Unit>, so response bodies are not parsed.
     */
    @PUT
    fun updateAliasExpiration(
        @Url url: String,
        @Body body: OcAliasExpirationRequestDto
    ): Call<Unit>

    @POST
    fun unregisterOcAlias(
        @Url url: String,
        @Body body: UnregisterOcAliasRequestDto
    ): Call<Unit>

    @PUT
    fun updateAliasLabel(
        @Url url: String,
        @Body body: OcAliasLabelRequestDto
    ): Call<Unit>
}
