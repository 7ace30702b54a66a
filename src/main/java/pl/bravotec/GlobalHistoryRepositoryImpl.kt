/*
 * Implements GlobalHistoryRepository by pairing each operation with a URL from BankingGateway. It
 * builds the Retrofit call with GlobalHistoryService and runs it through NetworkRequestExecutor.
 * Each method unwraps the payload from a success and passes failures on as PolandError.
 */
package pl.bravotec

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.globalhistory.dto.GlobalHistoryCategoriesResponseDto
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryRequestDto
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryResponseDto
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

/** Retrofit-backed global-history gateway that translates response bodies to DTOs or raw payloads. */
@Singleton
@ContributesBinding(scope = Singleton::class)
class GlobalHistoryRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val service: GlobalHistoryService,
    private val urlProvider: BankingGateway
) : GlobalHistoryRepository {
    /**
     * The receipt URL depends on receiptId. The language is sent only in the Accept-Language
     * header.
     */
    override fun fetchReceipt(receiptId: String, language: String): Result2<ByteArray, PolandError> {
        val url = urlProvider.getReceiptByIdentifier(receiptId)
        // On success, bytes() reads the whole response body into memory, and a success whose
        // optData is null throws NullPointerException at !!. On failure, the description, status
        // code and headers are copied into a new PolandError.
        return when (val result = sanServices.execute(service.getReceipt(url, language))) {
            is Result2.Success -> Result2.Success(result.data.optData!!.bytes())
            is Result2.Failure -> Result2.Failure(PolandError(result.error.description, result.error.statusCode, result.error.headers))
        }
    }

    /**
     * Search is a POST to the URL returned by getDepositRates, with requestDto as the request
     * body. Success unwraps optData with !!, and the executor's error is returned unchanged.
     */
    override fun searchHistory(requestDto: SearchGlobalHistoryRequestDto): Result2<SearchGlobalHistoryResponseDto, PolandError> = when (val response = sanServices.execute(service.searchHistory(urlProvider.getDepositRates(), requestDto))) {
        is Result2.Success -> Result2.Success(response.data.optData!!)
        is Result2.Failure -> Result2.Failure(response.error)
    }

    /**
     * Categories come from the getPaymentDetail URL, with the language in Accept-Language. As in
     * search, success unwraps optData with !! and errors pass through unchanged.
     */
    override fun fetchCategories(language: String): Result2<GlobalHistoryCategoriesResponseDto, PolandError> = when (val result = sanServices.execute(service.getCategories(urlProvider.getPaymentDetail(), language))) {
        is Result2.Success -> Result2.Success(result.data.optData!!)
        is Result2.Failure -> Result2.Failure(result.error)
    }
}
