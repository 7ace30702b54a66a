package pl.bravotec

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.globalhistory.dto.GlobalHistoryCategoriesResponseDto
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryRequestDto
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryResponseDto

/** Repository boundary for global-history search and receipt download. */
interface GlobalHistoryRepository {

    /** Loads a receipt as a binary payload. */
    fun fetchReceipt(receiptId: String, language: String): Result2<ByteArray, PolandError>

    /** Executes a history search against the backend. */
    fun searchHistory(requestDto: SearchGlobalHistoryRequestDto): Result2<SearchGlobalHistoryResponseDto, PolandError>

    /** Loads history categories in the given language. */
    fun fetchCategories(language: String): Result2<GlobalHistoryCategoriesResponseDto, PolandError>
}
