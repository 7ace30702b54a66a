/*
 * Retrofit POST call whose full endpoint is passed in per call through the Url parameter.
 */
package talvitra

import retrofit2.http.POST as o_2
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTraResponseDto
import retrofit2.Call
import retrofit2.http.Url

interface TalviTraService {

    @o_2
    fun talviTra(@Url url: String): Call<TalviTraResponseDto>
}
