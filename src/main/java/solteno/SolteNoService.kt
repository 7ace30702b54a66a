/*
 * A Retrofit interface whose GET calls take their full address from @Url on each call. Each call
 * returns a Call that yields a list of DTOs.
 */
package solteno

import retrofit2.http.GET
import retrofit2.http.Url
import com.calnono.one.pl.data.remote.solteno.dto.PolishPayeeDTO
import com.calnono.one.pl.data.remote.solteno.dto.SplitPaymentAccountDto
import retrofit2.Call

interface SolteNoService {
    @GET
    fun fetchPolishPayees(@Url url: String): Call<List<PolishPayeeDTO>>

    @GET
    fun fetchSplitPaymentAccounts(@Url url: String): Call<List<SplitPaymentAccountDto>>
}
