/*
 * Retrofit service for the send-money feature, where each method describes one HTTP GET or POST.
 * The caller supplies the full address of every request through the @Url parameter, so no path is
 * fixed here. Each method returns a Retrofit Call, which sends nothing until the caller executes
 * or enqueues it. Response bodies are converted into the listed DTO types. The
 * transaction-creating and split-acceptance POSTs all carry the same three trusted-device headers
 * next to their request body.
 */
package app.sendmoney.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionResponseDTO
import com.calnono.one.pl.data.remote.payees.dto.AccountInfoDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.AmlRequirementsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsPostRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.CheckAvailabilityDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.DefinedPayerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.ExchangeRateListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FinalFeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeTaxDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.RecentTransactionDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.GarvaRenDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersTransferDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckRequestDto
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckResponseDto
import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto
import com.calnono.one.pl.data.remote.transaction.CancelScheduledTransactionRequestDTO

interface SendMoneyApi2 {

    /**
     * All four fee inputs go out as query parameters of type String, so the amount and currency
     * are sent exactly as the caller formatted them.
     */
    @GET
    fun fetchFinalFee(
        @Url url: String,
        @Query(value = "serviceIds") serviceIds: String,
        @Query(value = "channelId") channelId: String,
        @Query(value = "operationAmount") operationAmount: String,
        @Query(value = "operationCurrency") operationCurrency: String
    ): Call<FinalFeeDTO>

    /**
     * No query parameters are added, so anything the request needs must already be part of the
     * passed address.
     */
    @GET
    fun fetchAmlRequirements(
        @Url absoluteUrl: String
    ): Call<AmlRequirementsDTO>

    /**
     * When a Kotlin caller omits them, customer_profile falls back to a fixed profile code and
     * hasSplitPayment to false. Retrofit sends the Boolean as its text form.
     */
    @GET
    fun checkAvailability(
        @Url url: String,
        @Query(value = "transaction_amount") transactionAmount: String,
        @Query(value = "customer_profile") customerProfile: String = "SAN_PL",
        @Query(value = "hasSplitPayment") hasSplitPayment: Boolean = false
    ): Call<CheckAvailabilityDTO>

    /**
     * The request DTO is serialized by the configured converter into the POST body. The reply is
     * read as an Array, unlike the List used by the other collection endpoints.
     */
    @POST
    fun fetchFeeProducts(
        @Url url: String,
        @Body request: FeeProductListRequestDTO
    ): Call<Array<FeeProductDTO>>

    /**
     * forceRefresh is always sent, as either true or false, because it has no default.
     */
    @GET
    fun fetchDefinedPayers(
        @Url url: String,
        @Query(value = "forceRefresh") forceRefresh: Boolean
    ): Call<List<DefinedPayerDTO>>

    /**
     * Each trusted-device value is sent as a header string exactly as passed. The reply uses the
     * same response DTO as the domestic transaction calls.
     */
    @POST
    fun acceptSplitPayment(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body transactionRequest: SplitAcceptRequestDto
    ): Call<CreateDomesticAcceptedTransactionResponseDTO>

    @GET
    fun fetchRecentTransaction(
        @Url url: String
    ): Call<RecentTransactionDTO>

    @GET
    fun fetchInternalBankAccount(
        @Url url: String
    ): Call<InternalBankAccountOwnerDTO>

    @POST
    fun checkTrust(
        @Url url: String,
        @Body request: TrustCheckRequestDto
    ): Call<TrustCheckResponseDto>

    @GET
    fun fetchBankDetails(
        @Url url: String
    ): Call<BankDetailsListDTO>

    @GET
    fun fetchStandingOrdersTransfers(
        @Url url: String
    ): Call<List<StandingOrdersTransferDTO>>

    @GET
    fun fetchAccountInfos(
        @Url url: String
    ): Call<List<AccountInfoDTO>>

    @GET
    fun fetchTransactions(
        @Url url: String
    ): Call<TransactionsDTO>

    /**
     * This has the same headers, body and response types as createDomesticTransactionSecondary.
     * The two can differ only in the address the caller passes.
     */
    @POST
    fun createDomesticTransaction(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body transactionRequest: CreateDomesticAcceptedTransactionRequest
    ): Call<CreateDomesticAcceptedTransactionResponseDTO>

    /**
     * Every map entry becomes a query parameter, and an empty map sends the address unchanged.
     * Unlike fetchTransactions, the reply here is read as a list.
     */
    @GET
    fun fetchTransactionsWithQuery(
        @Url url: String,
        @QueryMap query: Map<String, String>
    ): Call<List<TransactionsDTO>>

    @GET
    fun fetchPayees(
        @Url url: String
    ): Call<PayeeListDTO>

    @GET
    fun fetchGarvaRen(
        @Url url: String
    ): Call<GarvaRenDTO>

    @GET
    fun fetchExchangeRates(
        @Url url: String
    ): Call<ExchangeRateListDTO>

    @GET
    fun fetchTransactionsList(
        @Url url: String
    ): Call<List<TransactionsDTO>>

    /**
     * The Kotlin parameter named context is sent as the types query parameter.
     */
    @GET
    fun fetchPayeeList(
        @Url url: String,
        @Query("types") context: String
    ): Call<List<PayeeDTO>>

    /**
     * Posts bank details and reads back the same list type that fetchBankDetails returns.
     */
    @POST
    fun postBankDetails(
        @Url url: String,
        @Body request: BankDetailsPostRequestDTO
    ): Call<BankDetailsListDTO>

    @GET
    fun fetchBankAccountOwner(
        @Url url: String
    ): Call<InternalBankAccountOwnerDTO>

    @POST
    fun createDomesticTransactionSecondary(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body transactionRequest: CreateDomesticAcceptedTransactionRequest
    ): Call<CreateDomesticAcceptedTransactionResponseDTO>

    @GET
    fun fetchStandingOrdersAccounts(
        @Url url: String
    ): Call<List<StandingOrdersAccountDTO>>

    /**
     * The response type is Unit, so callers learn only success or failure from the Call's outcome.
     */
    @POST
    fun cancelScheduledTransaction(
        @Url url: String,
        @Body request: CancelScheduledTransactionRequestDTO
    ): Call<Unit>

    @GET
    fun fetchPayeeTaxes(
        @Url url: String
    ): Call<List<PayeeTaxDTO>>
}
