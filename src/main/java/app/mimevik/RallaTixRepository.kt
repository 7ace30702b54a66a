/*
 * Defines the data operations that RallaTixRepositoryImpl provides for savings, deposit and
 * receipt data. Every method except getProductUrl returns only after its request completes, and
 * returns a Result2 that holds either the decoded data or a PolandError. Callers pass product ids,
 * account numbers or a search request, and get DTOs or FileData back.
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
import file.model.FileData
import app.network.result.PolandError
import app.core.result.Result2

interface RallaTixRepository {
    /**
     * Lists the same four exception types as the implementation, in a different order, so that
     * Java callers see them as checked exceptions.
     */
    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun getQuavaVioBonuses(productId: String): Result2<List<PolandQuavaVioBonusDTO>, PolandError>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun getSavingTermDetails(accountNumber: String): Result2<PolandSavingTermDetailsDTO, PolandError>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun getSavingAccountsWithBonuses(productId: String): Result2<List<PolandSavingAccountsWithBonusesDTO>, PolandError>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun getSavingAccountBonuses(accountNumber: String): Result2<List<PolandSavingAccountBonusDTO>, PolandError>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * language is passed through as the Accept-Language header. The FileData name can be null when
     * the response has no quoted file name in its Content-Disposition header.
     */
    fun getReceipt(receiptId: String, language: String): Result2<FileData, PolandError>

    /**
     * Unlike the other members, this declares no exceptions and makes no network call; it only
     * builds a URL for the given id.
     */
    fun getProductUrl(quavaVioId: String): String

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * Defaults belong on the interface because an override cannot restate them, so calls through
     * RallaTixRepositoryImpl also get them. Passing only systemId and accountId sends a request
     * with no query parameters.
     */
    fun getSavingTermTransactions(
        systemId: Int?,
        accountId: String?,
        fromDate: String? = null,
        toDate: String? = null,
        operationCount: Int? = null,
        operationLP: String? = null,
        getOptions: Int? = null
    ): Result2<PolandQuavaVioOperationListDTO, PolandError>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * The request object goes as the body of a POST, and the interface names no URL argument.
     */
    fun getQuavaVioHistory(request: QuavaVioHistorySearchRequest): Result2<PolandQuavaVioHistorySearchListDTO, PolandError>
}
