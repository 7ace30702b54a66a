/*
 * Fetches savings and deposit data over the network. Most methods ask BankingGateway for a URL,
 * build a Retrofit call through RallaTixApi, run it with NetworkRequestExecutor, and map the
 * Result2 outcome. On success the payload's optData is unwrapped, and on failure the executor's
 * PolandError is rewrapped as it is. getReceipt also turns the raw body and its
 * Content-Disposition header into FileData, while getProductUrl only returns a URL and sends no
 * request. The class keeps only its three constructor dependencies, so its methods can be called
 * in any order.
 */
package app.mimevik

import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingAccountBonusDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingAccountsWithBonusesDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioBonusDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioHistorySearchListDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioOperationListDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingTermDetailsDTO
import com.calnono.one.pl.data.remote.rallatix.dto.request.QuavaVioHistorySearchRequest
import com.squareup.anvil.annotations.ContributesBinding
import file.model.FileData
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.core.result.Result2

/**
 * ContributesBinding binds this class as RallaTixRepository in the injection.config.AppScope scope, so callers
 * receive it through the interface.
 */
@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class RallaTixRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val rallaTixService: RallaTixApi,
    private val urlProvider: BankingGateway
) : RallaTixRepository {
    
    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getQuavaVioBonuses(productId: String): Result2<List<PolandQuavaVioBonusDTO>, PolandError> {
        val url = urlProvider.getAccountBalance(productId)
        val apiCall = rallaTixService.getQuavaVioBonuses(url)
        // The when has no else branch, so it is exhaustive over Result2's two shown subtypes, and
        // adding another subtype would stop this from compiling. On success, optData is the
        // decoded list of bonuses.
        return when (val response = sanServices.execute(apiCall)) {
            is Result2.Success -> Result2.Success(response.data.optData)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getSavingTermDetails(accountNumber: String): Result2<PolandSavingTermDetailsDTO, PolandError> {
        // The account number is passed to getAccountOwners as is, and the URL it returns is used
        // unchanged as the request address.
        val url = urlProvider.getAccountOwners(accountNumber)
        val apiCall = rallaTixService.getSavingTermDetails(url)
        return when (val response = sanServices.execute(apiCall)) {
            is Result2.Success -> Result2.Success(response.data.optData)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getSavingAccountsWithBonuses(productId: String): Result2<List<PolandSavingAccountsWithBonusesDTO>, PolandError> {
        val url = urlProvider.getAccountCharges(productId)
        val apiCall = rallaTixService.getSavingAccountsWithBonuses(url)
        return when (val response = sanServices.execute(apiCall)) {
            is Result2.Success -> Result2.Success(response.data.optData)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getSavingAccountBonuses(accountNumber: String): Result2<List<PolandSavingAccountBonusDTO>, PolandError> {
        val url = urlProvider.getAccountRelations(accountNumber)
        val apiCall = rallaTixService.getSavingAccountBonuses(url)
        return when (val response = sanServices.execute(apiCall)) {
            is Result2.Success -> Result2.Success(response.data.optData)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getReceipt(
        receiptId: String,
        language: String
    ): Result2<FileData, PolandError> {
        val url = urlProvider.getExtraByTransaction(receiptId)
        val apiCall = rallaTixService.getReceipt(url, language)
        val response = sanServices.execute(apiCall)

        // Builds the result in two passes. The first maps the raw response to FileData, taking the
        // name from the header and the content as the body's bytes. The second pass then rebuilds
        // any failure.
        return when (response) {
            is Result2.Success -> Result2.Success(
                FileData(
                    parseFileName(response.data.headers["content-disposition"]),
                    response.data.optData.bytes()
                )
            )
            is Result2.Failure -> Result2.Failure(response.error)
        }.run {
            // On success, the same FileData is rewrapped. On failure, a new PolandError is built
            // from the description, status code and headers of the executor's error.
            when (this) {
                is Result2.Success -> Result2.Success(this.data)
                is Result2.Failure -> Result2.Failure(
                    PolandError(
                        this.error.description,
                        this.error.statusCode,
                        this.error.headers
                    )
                )
            }
        }
    }
    /**
     * No request is made here; the gateway's URL for the given id is returned directly.
     */
    override fun getProductUrl(quavaVioId: String): String =
        urlProvider.getQuavaVioDetail(quavaVioId)

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getSavingTermTransactions(
        systemId: Int?,
        accountId: String?,
        fromDate: String?,
        toDate: String?,
        operationCount: Int?,
        operationLP: String?,
        getOptions: Int?,
    ): Result2<PolandQuavaVioOperationListDTO, PolandError> {
        // Nulls are not rejected. A null systemId turns into the text "null" through toString(),
        // and a null accountId becomes an empty string, so (null, null) reaches the gateway as
        // ("null", "").
        val url = urlProvider.getSystemAccountDetail(systemId.toString(), accountId.orEmpty())
        // Any of these query values may be null, and Retrofit leaves null @Query parameters out of
        // the query string.
        val apiCall = rallaTixService.getSavingTermTransactions(
            url,
            fromDate,
            toDate,
            operationCount,
            operationLP,
            getOptions
        )
        return when (val response = sanServices.execute(apiCall)) {
            is Result2.Success -> Result2.Success(response.data.optData)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }
    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getQuavaVioHistory(request: QuavaVioHistorySearchRequest): Result2<PolandQuavaVioHistorySearchListDTO, PolandError> {
        // The URL comes from getDepositRates without arguments, so every search uses the same
        // address, and the filters travel only in the request body.
        val url = urlProvider.getDepositRates()
        val apiCall = rallaTixService.postQuavaVioHistory(url, request)
        return when (val response = sanServices.execute(apiCall)) {
            is Result2.Success -> Result2.Success(response.data.optData)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }

    // The file name is the first quoted part of the Content-Disposition header
    private fun parseFileName(header: String?) = header?.split("\"")?.let {
        // For `attachment; filename="a.pdf"` the split gives ["attachment; filename=", "a.pdf",
        // ""], so "a.pdf" is returned. A header with no quote splits into one part and yields
        // null.
        if (it.size > 1) it[1]
        else null
    }
}
