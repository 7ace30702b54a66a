/*
 * Retrofit contract for the BLIK recurring-payment endpoints. Every method takes its full URL at
 * call time through @Url, so no path appears in the annotations. The methods only build Call
 * objects, which run when executed elsewhere, such as through the repository's request executor.
 */
package app.blik6

import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.ChangeRecurringPaymentAliasNameRequestDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.GetRecurringPaymentHistoryRequestDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentAliasesDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentHistoryTransactionDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.UnregisterRecurringPaymentAliasRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface RecurringPaymentsService {

  /**
   * The request DTO is serialised as the body by the Retrofit instance's converter, and the reply
   * is typed Unit.
   */
  @POST
  fun changeRecurringPaymentAliasName(@Url url: String, @Body changeRecurringPaymentAliasNameRequestDto: ChangeRecurringPaymentAliasNameRequestDto): Call<Unit>

  @POST
  fun getRecurringPaymentHistory(@Url url: String, @Body getRecurringPaymentHistoryRequestDto: GetRecurringPaymentHistoryRequestDto): Call<List<RecurringPaymentHistoryTransactionDto>>

  @POST
  fun unregisterRecurringPaymentAlias(@Url url: String, @Body unregisterRecurringPaymentAliasRequestDto: UnregisterRecurringPaymentAliasRequestDto): Call<Unit>

  @GET
  fun getBlikTransactions(@Url url: String): Call<List<BlikTransactionDto>>

  /**
   * The only call returning a single DTO rather than a list or Unit.
   */
  @GET
  fun getRecurringPaymentAliases(@Url url: String): Call<RecurringPaymentAliasesDto>
}
