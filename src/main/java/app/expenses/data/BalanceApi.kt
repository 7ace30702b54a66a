/*
 * Retrofit interface whose only call fetches the monthly balance DTO from a full URL the caller
 * supplies.
 */
package app.expenses.data

import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO
import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.Call

interface BalanceApi {
    @GET
    fun getMonthlyBalance(@Url url: String): Call<PolandMonthlyBalanceDTO>
}
