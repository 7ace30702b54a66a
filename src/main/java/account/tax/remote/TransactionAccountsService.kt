/*
 * Retrofit interface whose methods each take their address through @Url, so the URL comes from the
 * caller instead of the annotation. Each method returns an unexecuted Call of a list, which the
 * caller must execute.
 */
package account.tax.remote

import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandExternalTaxAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandTaxFormsDictionaryDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface TransactionAccountsService {

    @GET
    fun getTransactionAccounts(@Url url: String): Call<List<PolandForTransactionAccountDTO>>

    @GET
    fun getTransactionAccountsByType(@Url url: String): Call<List<PolandForTransactionAccountDTO>>

    @GET
    fun getExternalElriDor(
        @Url url: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<List<PolandExternalTaxAccountDTO>>

    @GET
    fun getTaxFormsTypes(
        @Url url: String,
        @Query("type") type: Int?
    ): Call<List<String>>

    @GET
    fun getTaxFormsDictionaries(
        @Url url: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<List<PolandTaxFormsDictionaryDTO>>
}
