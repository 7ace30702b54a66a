/*
 * Declares the Retrofit endpoints that RallaTixRepositoryImpl uses. Every method takes its address
 * through @Url, so the path comes from the caller rather than from an annotation. Each returns an
 * unexecuted Call, which the repository passes to NetworkRequestExecutor.
 */
package app.mimevik

import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingAccountBonusDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingAccountsWithBonusesDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioBonusDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioHistorySearchListDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioOperationListDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingTermDetailsDTO
import com.calnono.one.pl.data.remote.rallatix.dto.request.QuavaVioHistorySearchRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RallaTixApi {

    /**
     * The search request is serialized as the POST body by the Retrofit converter configured for
     * this interface.
     */
    @POST
    fun postQuavaVioHistory(@Url url: String, @Body quavaVioHistorySearchRequest: QuavaVioHistorySearchRequest): Call<PolandQuavaVioHistorySearchListDTO>

    /**
     * The query keys dateFrom and dateTo differ from the Kotlin parameter names. A null argument
     * drops its key from the URL.
     */
    @GET
    fun getSavingTermTransactions(@Url url: String, @Query("dateFrom") fromDate: String?, @Query("dateTo") dateTo: String?, @Query("operationCount") operationCount: Int?, @Query("operationLP") operationLP: String?, @Query("getOptions") getOptions: Int?): Call<PolandQuavaVioOperationListDTO>

    @GET
    fun getQuavaVioBonuses(@Url url: String): Call<List<PolandQuavaVioBonusDTO>>

    @GET
    fun getSavingTermDetails(@Url url: String): Call<PolandSavingTermDetailsDTO>

    @GET
    fun getSavingAccountsWithBonuses(@Url url: String): Call<List<PolandSavingAccountsWithBonusesDTO>>

    @GET
    fun getSavingAccountBonuses(@Url url: String): Call<List<PolandSavingAccountBonusDTO>>
    /**
     * Returns the raw ResponseBody, so binary receipt content is not run through a converter.
     * language is sent in the Accept-Language header.
     */
    @GET
    fun getReceipt(@Url url: String, @Header("Accept-Language") language: String): Call<ResponseBody>}
