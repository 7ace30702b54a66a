/*
 * Retrofit interface whose single GET request takes its full address at runtime through @Url.
 */
package app.poland.gplite

import com.calnono.one.pl.data.remote.dortarex.dto.PolandGPLiteResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface PolandGpLiteService {
    @GET
    fun fetchGpLite(@Url url: String): Call<PolandGPLiteResponseDto>
}
