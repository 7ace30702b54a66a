/*
 * Retrofit interface for the loan endpoints. Each method takes a complete URL through @Url, so the
 * caller decides the path. It returns a Call that still has to be executed, which
 * PolandLoanRepositoryImpl does through NetworkRequestExecutor.
 */
package app.loans.remote

import com.calnono.one.pl.data.remote.loans.dto.PolandLoanDetailsDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationListDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanPaymentScheduleResponseDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoansInstallmentsListDTO
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url
import java.math.BigDecimal

interface PolandLoansApi {

    @GET
    fun getLoanDetails(
        @Url url: String
    ): Call<PolandLoanDetailsDTO>

    @GET
    fun getLoanPaymentSchedule(
        @Url url: String
    ): Call<PolandLoanPaymentScheduleResponseDTO>

    /**
     * The language argument is sent as the Accept-Language header, and the raw ResponseBody is
     * returned so the PDF bytes are not parsed.
     */
    @GET
    fun getReceiptPdf(
        @Url url: String,
        @Header("Accept-Language") language: String
    ): Call<ResponseBody>

    /**
     * Unlike the amount-filtered variants, count and direction are strings here, and direction
     * goes under the query key direction rather than getDirection.
     */
    @GET
    fun getLoanOperations(
        @Url url: String,
        @Query("dateFrom") fromDate: String,
        @Query("dateTo") toDate: String,
        @Query("operationCount") operationCount: String,
        @Query("direction") direction: String
    ): Call<PolandLoanOperationListDTO>

    @GET
    fun getInstallmentsList(
        @Url url: String
    ): Call<PolandLoansInstallmentsListDTO>

    /**
     * Every filter parameter is nullable; Retrofit drops null query values, so only the filters
     * actually supplied reach the URL.
     */
    @GET
    fun getLoanOperationsByAmount(
        @Url url: String,
        @Query("dateFrom") fromDate: String,
        @Query("dateTo") toDate: String,
        @Query("amountFrom") amountFrom: BigDecimal?,
        @Query("amountTo") amountTo: BigDecimal?,
        @Query("amountOptions") amountOptions: String?,
        @Query("operationCount") operationCount: Int?,
        @Query("getDirection") getDirection: Int?
    ): Call<PolandLoanOperationListDTO>

    /**
     * Uses the same query keys as getLoanOperationsByAmount, but both amounts are non-null, so
     * amountFrom and amountTo are always sent.
     */
    @GET
    fun getLoanOperationsWithDirection(
        @Url url: String,
        @Query("dateFrom") fromDate: String,
        @Query("dateTo") toDate: String,
        @Query("amountFrom") amountFrom: BigDecimal,
        @Query("amountTo") amountTo: BigDecimal,
        @Query("amountOptions") amountOptions: String?,
        @Query("operationCount") operationCount: Int?,
        @Query("getDirection") getDirection: Int?
    ): Call<PolandLoanOperationListDTO>
}
