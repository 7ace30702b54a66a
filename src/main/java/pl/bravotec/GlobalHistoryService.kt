package pl.bravotec

import com.calnono.one.pl.data.remote.globalhistory.dto.GlobalHistoryCategoriesResponseDto
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryRequestDto
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryResponseDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** Retrofit contract for Global History search, categories, and receipt download. */
interface GlobalHistoryService {
    /** Fetches the history categories. */
    @GET
    fun getCategories(@Url url: String, @Header("Accept-Language") language: String): Call<GlobalHistoryCategoriesResponseDto>

    @POST
    fun searchHistory(@Url url: String, @Body requestDto: SearchGlobalHistoryRequestDto): Call<SearchGlobalHistoryResponseDto>

    /** Downloads the receipt as a binary payload. */
    @GET
    fun getReceipt(@Url url: String, @Header("Accept-Language") language: String): Call<ResponseBody>
}
