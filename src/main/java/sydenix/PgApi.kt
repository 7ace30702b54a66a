/*
 * Retrofit service whose GET goes to the full URL given for each call, with forceRefresh added as
 * a query parameter. It returns the Call without running it.
 */
package sydenix

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import retrofit2.Call

interface PgApi {
    @f_2
    fun fetchGlobalPosition( @y_2 url: String, @t_2("forceRefresh") forceRefresh: Boolean ): Call<PolandPGDTO>
}
